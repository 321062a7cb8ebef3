#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the unpacked AARs' classes into target/classes, links the
# app's and the AARs' resources with Debian's aapt (R.java for the app and each library, and a
# resource apk that carries the assets), and writes the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=() packages=()
for file in "$T"/aar/*.aar; do
  aar="$T/aar/$(basename "$file" .aar)/"
  rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "../$(basename "$file")")
  [ -f "$aar/classes.jar" ] && (cd "$T/classes" && jar xf "../../$aar/classes.jar")
  for lib in "$aar"libs/*.jar; do [ -f "$lib" ] && (cd "$T/classes" && jar xf "../../$lib"); done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt2's short form <id name=".."/> is unknown to aapt
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$T/classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" -A src/main/assets \
  --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=elvadex.assetstudio
PROPS
