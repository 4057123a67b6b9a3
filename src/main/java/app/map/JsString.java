/*
 * toString returns the script unchanged, e.g. new JsString("map.zoom") embeds map.zoom, not
 * "map.zoom".
 */
package app.map;

/**
 * Script text passed to JsBridge.buildJsCall as it is, without the quotes a String gets.
 */
public final class JsString {

    private final String script;

    public JsString(String script) {
        this.script = script;
    }

    @Override
    public String toString() {
        return script;
    }
}
