#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for. Maven runs this in generate-sources,
# after maven-dependency-plugin:build-classpath wrote every dependency file to
# target/dependencies.txt. It
#  1. unzips every AAR and puts the classes of its classes.jar and libs/*.jar into
#     target/classes, where kotlinc, javac and Surefire find them (Maven puts no AAR on a
#     class path);
#  2. merges the app's manifest with the libraries' (tools/MergeManifests.java);
#  3. runs aapt (v1, Debian's) over src/main/res and every AAR's res/, against
#     framework-res.apk (API 29) plus a small package of the framework resources added since
#     (ids taken from android-all's android.R), into target/android/resources.ap_; compiles R
#     for the app (final ids) and for every library package (non-final ids, the symbols of its
#     R.txt) into target/classes;
#  4. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     merged manifest, the .ap_ and the assets are.
# Usage: android-res.sh <app package> [minSdk] [targetSdk]
# Needs bash, unzip, perl, awk, a JDK 11+ (java, javac, javap) and
# `apt-get install aapt android-framework-res`.
set -euo pipefail
export LC_ALL=C

BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
cd "$BASEDIR"
PKG=${1:?usage: android-res.sh <app package> [minSdk] [targetSdk]}
MIN_SDK=${2:-21}
TARGET_SDK=${3:-35}
T=$BASEDIR/target
OUT=$T/android
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
  { echo "android-res.sh: needs $AAPT and $FRAMEWORK_RES: apt-get install aapt android-framework-res" >&2; exit 1; }

# The app's R ids are final, so javac and kotlinc inline them: classes compiled against an
# older R would keep stale ids. Start every build from empty class folders (a full recompile).
rm -rf "$OUT" "$T/classes" "$T/test-classes"
mkdir -p "$OUT/aar" "$OUT/r" "$OUT/assets" "$OUT/res" "$OUT/packages" "$T/classes" \
  "$T/test-classes/com/android/tools"
tr ':' '\n' < "$T/dependencies.txt" | sort > "$OUT/dependencies.txt"
ANDROID_ALL=$(grep '/android-all-[^/]*\.jar$' "$OUT/dependencies.txt" | head -1) ||
  { echo "android-res.sh: org.robolectric:android-all is not a dependency" >&2; exit 1; }

# 1. AARs: classes into target/classes; res, assets, manifest and R.txt kept for later
cp -r src/main/res "$OUT/res/app"
res_dirs=(-S "$OUT/res/app")
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$OUT/assets/"; fi
# the stand-ins' data (stubs/assets: the place search's places and photos)
if [ -d stubs/assets ]; then cp -r stubs/assets/. "$OUT/assets/"; fi
for aar in $(grep '\.aar$' "$OUT/dependencies.txt"); do
  d=$OUT/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then res_dirs+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # symbols for the library's R: its R.txt (none when empty), all of the app's when it has none
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then
    if [ ! -f "$d/R.txt" ]; then echo "$OUT/R.txt" >> "$OUT/packages/$p";
    elif [ -s "$d/R.txt" ]; then echo "$d/R.txt" >> "$OUT/packages/$p"; fi
  fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" "$T/classes/META-INF/MANIFEST.MF"

# AARs and AGP projects are written for aapt2; rewrite what aapt v1 refuses in values files:
#  <id name="x"/> -> <item type="id" name="x"/>;
#  a format on a framework attr inside declare-styleable (android:translationX in constraintlayout).
find "$OUT/res/app" "$OUT/aar" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id\s+name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g;
  s{<id\s+name=("[^"]*")\s*>\s*</id>}{<item type="id" name=$1/>}g;
  s{<attr\s+format="[^"]*"\s+name=("android:[^"]*")}{<attr name=$1}g;
  s{<attr\s+name=("android:[^"]*")\s+format="[^"]*"}{<attr name=$1}g'

# aapt v1 wants an id declared before a layout names it with @id/ (material's layouts name
# later views): declare on first use.
find "$OUT/aar" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'

# Framework resources newer than framework-res.apk (API 29) that AARs or the app may name:
# android:attr/lStar (androidx.core 1.7+), android:color/system_accent1_500 (API 31), ...
# A package "android" holding just those, with their real ids from android-all's android.R.
"$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' |
  sed 's#.*android:##' | sort -u > "$OUT/framework-res.txt"
mkdir -p "$OUT/framework-extra/res/values"
{
  echo '<resources>'
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' \
      'android.R$string' 'android.R$integer' 'android.R$bool' 'android.R$drawable' |
    awk '/^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t) }
         /static final int [A-Za-z0-9_]+ = [0-9]+;/ { v = $7; sub(/;/, "", v); print t "/" $5, v }' |
    sort | join -v1 - "$OUT/framework-res.txt" |
    awk '{ split($1, a, "/"); t = a[1]; n = a[2]
      if (t == "attr") v = "<attr name=\"" n "\"/>"
      else if (t == "color" || t == "drawable") v = "<" t " name=\"" n "\">#00000000</" t ">"
      else if (t == "dimen") v = "<dimen name=\"" n "\">0dp</dimen>"
      else if (t == "integer") v = "<integer name=\"" n "\">0</integer>"
      else if (t == "bool") v = "<bool name=\"" n "\">false</bool>"
      else v = "<string name=\"" n "\"></string>"
      printf "  %s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", v, t, n, $2 }'
  echo '</resources>'
} > "$OUT/framework-extra/res/values/values.xml"
echo '<manifest package="android"/>' > "$OUT/framework-extra/AndroidManifest.xml"
"$AAPT" package -f -x -M "$OUT/framework-extra/AndroidManifest.xml" -S "$OUT/framework-extra/res" \
  -F "$OUT/framework-extra.apk"

# 2. the manifest: the app's, with package and uses-sdk added when missing (AGP takes them
# from the build file), merged with every library manifest
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.app.xml"
grep -q 'package="' "$OUT/AndroidManifest.app.xml" ||
  perl -0pi -e "s/<manifest\\b/<manifest package=\"$PKG\"/" "$OUT/AndroidManifest.app.xml"
grep -q '<uses-sdk' "$OUT/AndroidManifest.app.xml" ||
  perl -0pi -e "s{(<manifest\\b[^>]*>)}{\$1\\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"/>}" "$OUT/AndroidManifest.app.xml"
manifest=$OUT/AndroidManifest.xml
java "$BASEDIR/tools/MergeManifests.java" "$manifest" "$OUT/AndroidManifest.app.xml" "$PKG" "$OUT"/aar/*/AndroidManifest.xml

# 3. resources: aapt writes the app's R.java (final ids) and R.txt (every symbol); each library
# package gets an R (non-final ids) with the symbols of its AARs' R.txt that the app has
# (the rest come from older versions of its dependencies: AGP leaves them out too).
# (for every use of a framework-extra resource aapt warns "entry index(...) is beyond type
#  entryCount" or "Entry identifier ... is larger than entry count", "Package not found for
#  resource #01..."; harmless, filtered out)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FRAMEWORK_RES" -I "$OUT/framework-extra.apk" "${res_dirs[@]}" -A "$OUT/assets" \
  --extra-packages com.bytedance.gromore -J "$OUT/r" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" \
  2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' \
             -e 'is larger than entry count' -e 'Package not found for resource #01' >&2)
for list in "$OUT"/packages/*; do
  p=$(basename "$list")
  mkdir -p "$OUT/r/${p//.//}"
  # shellcheck disable=SC2046
  awk -v pkg="$p" '
    FNR == NR { line[$2 " " $3] = $0; next }
    { k = $2 " " $3 }
    !(k in line) { next }
    !(k in done) {
      done[k] = 1; split(line[k], a, " ")
      if (a[1] == "int[]") v = "public static final int[] " a[3] " = " substr(line[k], index(line[k], "{"))
      else v = "public static int " a[3] " = " a[4]
      body[$2] = body[$2] "    " v ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$OUT/R.txt" $(sort -u "$list") > "$OUT/r/${p//.//}/R.java"
done
find "$OUT/r" -name R.java > "$OUT/r-files.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$T/classes" @"$OUT/r-files.txt"

# 4. Robolectric reads this from the test class path
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
EOF
