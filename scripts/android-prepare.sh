#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes where javac
# and surefire see them, and makes R and the binary resource table with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
out=target/android
mkdir -p "$out/aar" "$out/r" target/classes target/test-classes/com/android/tools
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res"; exit 1; }

res_args=()
packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  # test-scope AARs (brought by Robolectric) go to the test class path only
  case "$name" in androidx.test.*) classes=target/test-classes ;; *) classes=target/classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    # a jar that holds nothing but META-INF makes unzip answer 11
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  [ "$classes" = target/classes ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# the app's resources first, then each stand-in's, then the libraries'
app_res=()
[ -d src/main/res ] && app_res+=(-S src/main/res)
for d in stubs/*/res; do [ -d "$d" ] && app_res+=(-S "$d"); done
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$out/r"; mkdir -p "$out/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$out/r" -F "$out/resources.ap_" --extra-packages "$extra"

# lets Robolectric find the app's manifest, resources and assets
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$out/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.elvitra.housekeeper
PROPS
