#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks the AARs Maven copied, merges their classes into one jar for
# the class path, has aapt write R (app package and each AAR's package) and the resource APK, and
# writes the test config through which Robolectric reads that APK.
set -euo pipefail
base=$1 aar=$2 rdir=$3
mkdir -p "$aar/unpacked" "$aar/jars" "$rdir"
changed=0
for f in "$aar"/files/*.aar; do
  d="$aar/unpacked/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; touch "$d"; changed=1; fi
done
if [ $changed = 1 ] || [ ! -f "$aar/jars/aars.jar" ]; then
  rm -rf "$aar/classes"; mkdir -p "$aar/classes"
  for j in "$aar"/unpacked/*/classes.jar "$aar"/unpacked/*/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$aar/classes" 2>/dev/null || true; done
  rm -rf "$aar/classes/META-INF"
  # gif-drawable's decoder is native code for Android only: stubs/java has its replacement
  rm -rf "$aar/classes/pl/droidsonroids/gif"
  (cd "$aar/classes" && jar cf "$aar/jars/aars.jar" .)
fi
res=() pkgs=()
[ -d "$base/src/main/res" ] && res+=(-S "$base/src/main/res")
for d in "$aar"/unpacked/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$rdir" -F "$aar/resources.apk"
# the first commit's com/alnorio/view/rangetimelineview/R.java holds its fixed ids; aapt writes no second one
rm -f "$rdir/com/alnorio/view/rangetimelineview/R.java"
cfg="$aar/test-config/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$aar/resources.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.welraria.g2u
CFG
