/*
 * Builds one merged manifest in a fixed order. main parses the app manifest and then each library
 * manifest, in argument order. It adds each library's permissions, application attributes and
 * components to the app's tree. Only after every library is merged does clean strip the tools
 * markers and fill in the package. The output is then written out indented. The helpers name,
 * find, child and children share one rule: they look only at direct element children and at the
 * android:name attribute. So an element is matched by its tag and its name, never by its position
 * or its descendants.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A small stand-in for AGP's manifest merger, enough for aapt and Robolectric: adds the
 * permissions and the application components (activities, services, receivers, providers,
 * meta-data) of every library manifest to the app's manifest, merging same-named components
 * (androidx.startup's InitializationProvider gets every library's initializer meta-data),
 * honouring tools:node="remove" in the app manifest and filling in ${applicationId}.
 *
 * <p>Usage: java MergeManifests.java OUT APP_MANIFEST APP_PACKAGE LIB_MANIFEST...
 */
public class MergeManifests {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS, getNamespaceURI and getLocalName give
        // nothing useful for the android and tools URIs, so no name would match and no tools:node
        // marker would be seen.
        factory.setNamespaceAware(true);
        Document app = factory.newDocumentBuilder().parse(new File(args[1]));
        String pkg = args[2];
        Element manifest = app.getDocumentElement();
        Element application = child(manifest, "application");
        // A manifest with no application element gets an empty one, so library components and
        // attributes always have a place to go and permissions can be inserted before it.
        if (application == null) {
            application = app.createElement("application");
            manifest.appendChild(application);
        }
        // Libraries are merged in argument order, so the first library to declare a component
        // supplies the whole element. Later libraries can only add children to it, and the app's
        // own entries are always matched first.
        for (int i = 3; i < args.length; i++) {
            Element lib = factory.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
            String libPkg = lib.getAttribute("package");
            for (Element e : children(lib)) {
                String tag = e.getTagName();
                // A permission is copied only when the manifest has no element with the same tag
                // and name, counting ones added by earlier libraries. A relative name like ".P" is
                // compared as libPkg + ".P".
                if ((tag.equals("uses-permission") || tag.equals("permission"))
                        && find(manifest, tag, name(e, libPkg)) == null) {
                    // Inserting before application keeps every permission ahead of the application
                    // element rather than after it.
                    manifest.insertBefore(app.importNode(e, true), application);
                }
            }
            Element libApp = child(lib, "application");
            if (libApp == null) {
                continue;
            }
            NamedNodeMap attrs = libApp.getAttributes();
            for (int a = 0; a < attrs.getLength(); a++) {
                Attr attr = (Attr) attrs.item(a);
                // Only android: attributes that the app's application element lacks are copied, so
                // the app's own values always win. For example, an app android:label stays, and a
                // library's android:allowBackup is added only if the app sets none.
                if (ANDROID.equals(attr.getNamespaceURI())
                        && !application.hasAttributeNS(ANDROID, attr.getLocalName())) {
                    application.setAttributeNS(ANDROID, "android:" + attr.getLocalName(), attr.getValue());
                }
            }
            for (Element component : children(libApp)) {
                // The relative name is expanded with the library's package, not the app's:
                // ".Worker" in package "com.lib" becomes "com.lib.Worker". An element without
                // android:name yields "", and it matches the first same-tag element that also has
                // no name.
                String name = name(component, libPkg);
                Element existing = find(application, component.getTagName(), name);
                if (existing == null) {
                    Element copy = (Element) app.importNode(component, true);
                    if (!name.isEmpty()) {
                        // The copy gets the expanded name written back, because a leading-dot name
                        // left as is would later be read against the app package and point at the
                        // wrong class.
                        copy.setAttributeNS(ANDROID, "android:name", name);
                    }
                    application.appendChild(copy);
                } else if (!"remove".equals(existing.getAttributeNS(TOOLS, "node"))) {
                    // This is how InitializationProvider collects initializers. When two libraries
                    // both declare it, the second adds each meta-data entry whose name is not
                    // already there. Every other child, such as an intent-filter, is appended as
                    // is.
                    for (Element inner : children(component)) {
                        if (inner.getTagName().equals("meta-data")
                                && find(existing, "meta-data", name(inner, libPkg)) != null) {
                            continue;
                        }
                        existing.appendChild(app.importNode(inner, true));
                    }
                }
            }
        }
        // clean runs only after all merging, so the tools:node="remove" markers are still present
        // while library components are matched against them.
        clean(manifest, pkg);
        var transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(app), new StreamResult(new File(args[0])));
    }

    /** Drops blank text, tools:node="remove" elements and tools: attributes; fills in ${applicationId}. */
    static void clean(Element e, String pkg) {
        // Blank text nodes are dropped so the indenting transformer lays the tree out afresh,
        // instead of adding its own whitespace on top of the whitespace from the parsed files. The
        // next sibling is read first because removing n cuts it out of the chain.
        for (Node n = e.getFirstChild(), next; n != null; n = next) {
            next = n.getNextSibling();
            if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().isBlank()) {
                e.removeChild(n);
            }
        }
        // children returns a snapshot list, so removing c while looping does not skip elements. A
        // removed element is not descended into.
        for (Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) {
                e.removeChild(c);
            } else {
                clean(c, pkg);
            }
        }
        NamedNodeMap attrs = e.getAttributes();
        // The attribute map is live, so removal shifts later indexes. Walking from the end visits
        // every attribute once even when some are removed.
        for (int a = attrs.getLength() - 1; a >= 0; a--) {
            Attr attr = (Attr) attrs.item(a);
            // The second test drops the xmlns:tools declaration itself, whose value is the tools
            // URI and whose prefix is xmlns, once no tools: attributes are left to need it.
            if (TOOLS.equals(attr.getNamespaceURI())
                    || (TOOLS.equals(attr.getValue()) && "xmlns".equals(attr.getPrefix()))) {
                e.removeAttributeNode(attr);
            } else if (attr.getValue().contains("${applicationId}")) {
                // Every occurrence is replaced. For example, "${applicationId}.provider" with pkg
                // "com.app" becomes "com.app.provider".
                attr.setValue(attr.getValue().replace("${applicationId}", pkg));
            }
        }
    }

    static String name(Element e, String pkg) {
        String n = e.getAttributeNS(ANDROID, "name");
        // A missing attribute gives "" here, and "" never starts with ".", so unnamed elements
        // keep an empty name.
        return n.startsWith(".") ? pkg + n : n;
    }

    /**
     * Returns the first direct child with both the tag and the exact android:name. The stored
     * attribute is compared without expansion, so a leading-dot name in the parent does not match
     * its expanded form.
     */
    static Element find(Element parent, String tag, String name) {
        for (Element c : children(parent)) {
            if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID, "name").equals(name)) {
                return c;
            }
        }
        return null;
    }

    static Element child(Element parent, String tag) {
        for (Element c : children(parent)) {
            if (c.getTagName().equals(tag)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Collects only element children, skipping text and comments, into a new list. Callers can
     * therefore add or remove children of parent while looping over it.
     */
    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }
}
