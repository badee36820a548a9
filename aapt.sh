#!/usr/bin/env bash
# Run by Maven in generate-sources with the AARs the build depends on. Unpacks each one, puts its
# classes into target/classes, and builds the resources with Debian's aapt: R.java for the app and
# each library package, and target/app.apk, the resource package that Robolectric reads.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=()
packages=()
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 reads neither the <id> tag nor the API 31 attribute android:lStar.
        values=$dir/res/values/values.xml
        if [ -f "$values" ]; then
            sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' \
                -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$values"
        fi
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J target/generated-sources/r -F target/app.apk
