#!/bin/bash
# Runs in generate-sources (cwd = project dir), after maven-dependency-plugin copied the AARs to
# target/aar/*.aar (compile scope) and target/test-aar/*.aar (test scope):
#  1. each AAR is unpacked to target/aar/<name>/ and its classes.jar (+ libs/*.jar) extracted into
#     target/classes (test-scope ones into target/test-classes), so javac and surefire see them;
#  2. aapt links the app's res + every AAR's res into target/resources.ap_ and writes R.java for the
#     app's package and for each AAR's package (--extra-packages) into target/generated-sources/r;
#  3. Robolectric's com/android/tools/test_config.properties points at that apk.
set -euo pipefail; shopt -s nullglob
T=$PWD/target
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
x() { mkdir -p "$2" && { unzip -qo "$1" -d "$2" 2>/dev/null || (cd "$2" && jar xf "$1"); }; }
unpack() { # $1 = dir holding *.aar, $2 = where their classes go
  for a in "$1"/*.aar; do
    d=${a%.aar}; x "$a" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$2"; done
    echo "$d"
  done
}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack "$T/test-aar" "$T/test-classes" >/dev/null
res=(-S src/main/res); pkgs=()
for d in $(unpack "$T/aar" "$T/classes"); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(pkg "$d/AndroidManifest.xml")")
done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" \
  -m -J "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
