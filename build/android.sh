#!/usr/bin/env bash
# Part of the build (pom.xml runs it): unpacks the AARs Maven copied, puts their classes on the
# class path, and makes R and the resource apk with Debian's aapt; writes Robolectric's test config.
set -euo pipefail
T=target
rm -rf $T/aar $T/ids && mkdir -p $T/aar $T/ids/values $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() assets=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/aars/$scope/*.aar; do
    d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    unzip -q -o "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
    [ $scope = test ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "$d/assets")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
# This aapt rejects forward @id/ references: declare every id used in one more values file.
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res | sed 's/.*id\///' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S $T/ids \
  -A src/main/assets "${assets[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=photoeditor.goodthoughts.inspirational.beststatus
PROPS
