#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, phase generate-sources).
# Before it, maven-dependency-plugin:copy-dependencies put every AAR (and apklib) at
#   target/aars/main/<groupId>.<artifactId>.{aar,apklib}   (compile scope)
#   target/aars/test/<groupId>.<artifactId>.aar            (test scope, e.g. androidx.test:monitor)
# This script
#   1. unpacks them and explodes each AAR's classes.jar (+ libs/*.jar) into target/classes
#      (test AARs into target/test-classes): those dirs are on javac's, kotlinc's and surefire's class path;
#   2. copies apklib sources into target/generated-sources/android (a compile source root);
#   3. runs Debian's aapt over src/main/res + every library res/ dir, giving R.java for the app
#      package and for each library package (same ids) and the resource APK target/resources.ap_;
#   4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Needs the Debian packages aapt and android-framework-res, and unzip.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
GEN=$T/generated-sources/android
AP=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$GEN" "$AP"; mkdir -p "$GEN" $T/classes $T/test-classes

# 1 + 2. unpack; explode classes; apklib sources
for a in $T/aars/main/*.aar $T/aars/main/*.apklib $T/aars/test/*.aar; do
  [ -f "$a" ] || continue
  d="${a%.*}"; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case "$a" in
    */test/*) out=$T/test-classes ;;
    *)        out=$T/classes ;;
  esac
  case "$a" in
    *.aar)    for j in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -f "$j" ] || continue
                unzip -qo "$j" -d "$out"
              done ;;
    *.apklib) [ -d "$d/src" ] && cp -r "$d/src/." "$GEN/" ;;   # its libs/*.jar (old support-v4) is ignored
  esac
done
# android-all has the @hide API too: LinearLayout's protected hasDividerBeforeChildAt clashes with
# viewpagerindicator's private one ("attempting to assign weaker access privileges")
ICS=$GEN/com/viewpagerindicator/IcsLinearLayout.java
[ -f "$ICS" ] && sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' "$ICS"

# 3. resource dirs (app first: the leftmost -S wins) and the library packages that need an R class
RES_ARGS=(-S "$APP_RES")
PKGS=()
for d in $T/aars/main/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    RES_ARGS+=(-S "${d}res")
    PKGS+=("$(manifest_package "${d}AndroidManifest.xml")")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$AP"

# Kotlin Android Extensions: kotlin-maven-plugin runs the unshaded kotlin-compiler; the published
# plugin jar is built for kotlin-compiler-embeddable (org/jetbrains/kotlin/com/intellij/...)
if [ -f $T/kae/kotlin-android-extensions.jar ]; then
  java build/Unshade.java $T/kae/kotlin-android-extensions.jar $T/kae/kotlin-android-extensions-unshaded.jar
fi

# 4. Robolectric reads this from the test class path
mkdir -p $T/test-classes/com/android/tools
{
  echo "android_merged_manifest=$PWD/$MANIFEST"
  echo "android_resource_apk=$PWD/$AP"
  [ -d src/main/assets ] && echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=$(manifest_package "$MANIFEST")"
} > $T/test-classes/com/android/tools/test_config.properties
echo "android-res: R for $(manifest_package "$MANIFEST") and ${#PKGS[@]} library res dirs ($EXTRA)"
