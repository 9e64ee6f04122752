#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/main, target/aars/test), puts their classes on
# the class path, links the app's resources with theirs through Debian's aapt 1 into R.java and
# target/resources.ap_, and tells Robolectric where those are.
set -euo pipefail
target=$1 framework=$2
app=$(cd "$(dirname "$0")/.." && pwd)/src/main
work=$target/aar gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work/ids/values" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=()
for scope in main test; do
    dest=$target/classes
    [ $scope = test ] && dest=$target/test-classes
    for aar in "$target/aars/$scope"/*.aar; do
        dir=$work/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
        done
        if [ $scope = main ] && [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
# What aapt 1 rejects in these AARs: <id name=".."/> items, redefined android: attrs with a format,
# and ids used in layouts before their @+id (so every @+id is declared as a values item).
find "$work" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
{
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$app/res" "$work"/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > "$work/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-crunch -M "$app/AndroidManifest.xml" -I "$framework" \
    -S "$app/res" "${res[@]}" -S "$work/ids" -A "$app/assets" -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelneza.mp3batakkaro
PROPS
