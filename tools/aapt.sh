#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied by maven-dependency-plugin) onto the class paths and makes
# R and the resource apk with Debian's aapt. Called by pom.xml in generate-sources.
set -e
T=target
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r src/main/assets
S=''
P=''
for a in $T/aars/test/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    out=$T/test-classes
    if [ -f $T/aars/compile/$n.aar ]; then out=$T/classes; fi
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qqo "$j" -d $out -x 'META-INF/*'; fi
    done
    if [ $out = $T/classes ] && [ -d "$d/res" ]; then S="$S -S $d/res"; fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aq "${pkg//.//}/R\\$"; then P="$P:$pkg"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -A src/main/assets \
    -S src/main/res $S --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
