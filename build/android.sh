#!/usr/bin/env bash
# The Android part of the Maven build (called by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# classpath (target/classes, test-only ones in target/test-classes), makes R and the resource
# package with Debian's aapt, and tells Robolectric where that package is.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."

unpacked=$target/aar/unpacked
rm -rf "$unpacked" "$target/generated-sources/r" "$target/res-ids"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/res-ids/values"

unpack() { # $1: aar folder, $2: where its classes go
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$1" = "$target/aar/test" ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
        dir=$unpacked/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && { unzip -qo "$jar" -d "$2" || [ $? -eq 1 ]; } # 1: a warning, e.g. an empty jar
        done
        # AAR resources in a form Android 10's aapt reads
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
                -e 's/<attr name="(android:[A-Za-z]+)" format="[^"]*"/<attr name="\1"/g' \
                -e 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' \
                -e 's/<id name=/<item type="id" name=/' {} +
        fi
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
# AARs rewritten in the pom (jarjar) replace their classes
for jar in "$target"/aar/jetified/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes"
done

# each library that ships resources gets its R; the app's own res comes first
sources=(-S src/main/res -S "$target/res-ids")
packages=()
for dir in "$unpacked"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    sources+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# ids that layouts name with @id/ before any @+id/ declares them
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@id/[A-Za-z0-9_]+' src/main/res "$unpacked"/*/res 2>/dev/null | sed 's/@id\///' | sort -u |
        sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > "$target/res-ids/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${sources[@]}" "${assets[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\n" "$target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
