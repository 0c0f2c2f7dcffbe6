#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, as the Android Gradle plugin would:
# unpacks each AAR (its classes into target/classes, its res beside), makes every R class and the
# resource package, and tells Robolectric where they are. Called by Maven in generate-sources.
set -eu
cd "$(dirname "$0")"
framework=$1
t=target
mkdir -p $t/classes $t/generated-sources/r $t/assets $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
  if [ -d "$dir/res" ]; then
    # aapt1 does not know <id name="x"/>
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
here=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$t/resources.ap_
android_merged_assets=$here/$t/assets
PROPS
