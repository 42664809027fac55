#!/usr/bin/env bash
# Android build step for Maven (generate-sources): unpack AARs copied by maven-dependency-plugin,
# put their classes on the class path (target/classes, target/test-classes), run aapt.
# usage: android-prep.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1 out=$2 fw=$3
aar=$out/aar; gen=$out/generated-sources/r
trap 'rm -rf "$out/aar-main" "$out/aar-test"' EXIT   # copy-dependencies never prunes: drop the copies so a version change leaves no stale AAR
rm -rf "$aar" "$gen"; mkdir -p "$aar" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
unjar() { unzip -qqo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]; }
sdirs=(); [ -d "$base/src/main/res" ] && sdirs+=(-S "$base/src/main/res")
pkgs=()
for f in "$out"/aar-main/*.aar; do
  d=$aar/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qqo "$f" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$out/classes"; done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax -> aapt1: <id name=x/> and format= on android: attrs inside declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # aapt1 wants ids declared before use: forward @id/ refs in layouts become @+id/
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    sdirs+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for f in "$out"/aar-test/*.aar; do
  d=$aar/test-$(basename "$f" .aar); mkdir -p "$d"
  unzip -qqo "$f" -d "$d" classes.jar 2>/dev/null || [ $? -eq 11 ]
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$out/test-classes"
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${sdirs[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorvabex.wallpaper
P
