#!/bin/bash
# Compiles the app's res/ together with the res/ of every unpacked AAR using Debian's aapt.
# Writes: R.java for the app's package and for every library package (generated-sources/r),
#         the resource apk (resources.ap_) and Robolectric's com/android/tools/test_config.properties.
# Assets (fonts opened by name) come from src/main/assets.
# Usage: aapt-package.sh <project basedir> <build dir> <test classes dir>
set -euo pipefail
BASE=$1; BUILD=$2; TEST_OUT=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARS=$BUILD/aar
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_
ASSETS=$BASE/src/main/assets

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

write_test_config() {
  local app_pkg
  app_pkg=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  mkdir -p "$TEST_OUT/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$MANIFEST" "$APK" "$app_pkg" > "$TEST_OUT/com/android/tools/test_config.properties"
}

# Up to date? (keeps R.java untouched, so javac need not recompile everything on a second run)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "$MANIFEST" "$BASE/src/main/res" "$ASSETS" "$AARS" -newer "$APK" -print -quit)" ]; then
  write_test_config
  exit 0
fi

res_args=(-S "$BASE/src/main/res")   # first -S wins on conflicts: the app overrides its libraries
pkgs=()
while IFS= read -r m; do
  d=$(dirname "$m")
  p=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" -A "$ASSETS" -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" -F "$APK"

write_test_config
