#!/usr/bin/env bash
# generate-sources step: unpacks the AARs that Maven copied into target/aar-*, puts their classes
# on the class path, links src/main/res with their resources through aapt into one resource table,
# generates R and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
rm -rf "$T/aar"
res=() pkgs=()
unpack() { # $1 aar dir, $2 class output dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" != "$T/aar-test" ] || [ ! -e "$T/aar-main/$(basename "$a")" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$2"
    done
    if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$T/aar-main" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
pkgs+=(com.miriria.module_vip com.yy.dashboard com.yy.location_camera)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelrara.compasss
PROPS
