#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources after it has copied the AARs to target/aar:
# unpacks each AAR, puts its classes on the main (or test) class path, and runs Debian's aapt for
# the R classes and the resource APK (with the assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
t=$top/target
res=() pkgs=()

unpack() { # $1: folder of AARs, $2: class folder to fill
    mkdir -p "$2"
    for aar in $(ls "$1"/*.aar 2>/dev/null | sort); do
        d=$t/aar/x/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
        done
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.quareren.englishbengalidictionary.englishdictionary
EOF
