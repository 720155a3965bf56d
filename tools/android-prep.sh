#!/usr/bin/env bash
# Prepares Android bits for a plain-Maven build:
#  - puts every AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs into target/test-classes)
#  - compiles app + library resources with aapt (v1) against the API 29 framework-res.apk -> app R.java, R.txt and
#    target/resources.ap_ (the binary resource APK Robolectric loads); one R per library package from its R.txt;
#    all R classes compiled by javac straight into target/classes
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAIN_AARS=$TARGET/aar/main; TEST_AARS=$TARGET/aar/test
CLASSES=$TARGET/classes; TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN"

# unzip each copied .aar into its own folder
for kind in main test; do
  rm -rf "$TARGET/aar/$kind"; mkdir -p "$TARGET/aar/$kind"
  for f in "$TARGET/aar/$kind-files"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$TARGET/aar/$kind/$n"; unzip -qo "$f" -d "$TARGET/aar/$kind/$n"
  done
done

extract() { # aar-dir dest
  local d=$1 dest=$2
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done; fi
  return 0
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

# aapt v1 knows no res/navigation type: stage the app res, move navigation graphs to res/xml and
# rewrite @navigation/ references to @xml/ (an R.navigation class is added back to R.java below)
APP_RES=$TARGET/res-app
rm -rf "$APP_RES"; mkdir -p "$APP_RES"; [ -d "$BASE/src/main/res" ] && cp -r "$BASE/src/main/res/." "$APP_RES"
NAV_NAMES=()
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$APP_RES/xml/"; done
  rmdir "$APP_RES/navigation"
  { grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
find "$APP_RES" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
RES_ARGS=(-S "$APP_RES")
for d in "$MAIN_AARS"/*/; do
  d=${d%/}
  extract "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt v1 rejects: <id name=".."/> shorthand, and format= on android: attrs in styleables
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    # aapt v1 fails on forward @id/ references (aapt2 allows them): turn them into @+id/ outside values*
    find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    RES_ARGS+=(-S "$d/res")
  fi
done
# AARs only in test scope (androidx.test:monitor, espresso-idling-resource, ...)
if [ -d "$TEST_AARS" ]; then
  for d in "$TEST_AARS"/*/; do
    d=${d%/}; [ -d "$MAIN_AARS/$(basename "$d")" ] && continue
    extract "$d" "$TEST_CLASSES"
  done
fi
APP_PKG=$(pkg_of "$BASE/src/main")
# While the committed R.java still lists the app's resources, it stands in for aapt's app R: link the libraries alone
if [ -f "$BASE/src/main/java/${APP_PKG//.//}/R.java" ]; then
  RES_ARGS=("${RES_ARGS[@]:2}"); NAV_NAMES=(); MANIFEST=$TARGET/interim/AndroidManifest.xml; mkdir -p "$TARGET/interim"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="interim.libs"/>' > "$MANIFEST"
fi

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN" "$TARGET/r-txt"; mkdir -p "$GEN" "$TARGET/r-txt"
# app resources + every library's resources (app first = highest priority; libraries are overlays)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --output-text-symbols "$TARGET/r-txt" -F "$TARGET/resources.ap_"

# R.navigation back-compat class (graphs were compiled as xml resources)
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJ="$GEN/${APP_PKG//.//}/R.java"
  NAV_CLASS=$(awk -v names=" ${NAV_NAMES[*]} " '
    /public static final class / { cls=$5 }
    cls=="xml" && match($0, /public static final int [A-Za-z0-9_]+=/) {
      n=substr($0, RSTART+24, RLENGTH-25); if (index(names, " " n " ")) print "        " $0 }' "$RJ")
  head -n -1 "$RJ" > "$RJ.tmp"
  printf '    public static final class navigation {\n%s\n    }\n}\n' "$NAV_CLASS" >> "$RJ.tmp"
  mv "$RJ.tmp" "$RJ"
fi

# One R class per library package, holding only the symbols in that AAR's R.txt, with the app's final ids
# (what AGP does; aapt's --extra-packages would copy the whole app R into every package: ~150 MB of source)
for d in "$MAIN_AARS"/*/; do
  d=${d%/}; [ -s "$d/R.txt" ] || continue
  p=$(pkg_of "$d"); [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  out="$GEN/${p//.//}/R.java"; [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; next }
    { k=$2" "$3; if (k in val) v=val[k]; else v=($1=="int[]" ? "{ }" : "0")
      if (!($2 in body)) order[++n]=$2
      body[$2]=body[$2] "        public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";"; print "public final class R {"
          for (i=1;i<=n;i++) { printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]] }
          print "}" }' "$TARGET/r-txt/R.txt" "$d/R.txt" > "$out"
done
JAVAC=javac; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/javac" ] && JAVAC="$JAVA_HOME/bin/javac"
find "$GEN" -name R.java -not -path '*/interim/*' > "$TARGET/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$CLASSES" @"$TARGET/r-sources.txt"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
