#!/usr/bin/env bash
# Does the Android steps Maven has no plugin for, so that the app builds and runs under Robolectric
# (host JVM) without Gradle or an Android SDK. Called by maven-antrun-plugin in generate-sources.
#   1. explodes every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/
#      into target/aar/{main,test}/<artifactId>-<version>/
#   2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-scope AARs such as androidx.test:monitor): javac and surefire see them
#   3. merges the AARs' assets/ and src/main/assets into target/merged-assets
#   4. merges src/main/AndroidManifest.xml with the AARs' manifests (AGP's manifest-merger, run on the
#      class path given as $3) into target/merged-manifest/AndroidManifest.xml
#   5. runs aapt (v1) once: R.java for the app package AND every library package (--extra-packages)
#      into target/generated-sources/r, and the binary resource apk target/resources.ap_ for Robolectric
# Usage: android-resources.sh <project.basedir> <project.build.directory> <merger class path>
# Env overrides: AAPT (default aapt), FRAMEWORK_RES (default Debian's API 29 framework-res.apk), JAVA (default java)
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
OUT=$2
MERGER_CP=$3
AAPT=${AAPT:-aapt}
JAVA=${JAVA:-java}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null   || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ]       || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# 1+2. explode AARs, copy their classes next to the module's own classes
explode() {  # <dir with *.aar> <explode dir> <classes dir>
  local src=$1 dst=$2 classes=$3 aar d j
  mkdir -p "$dst" "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    d=$dst/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
      done
      touch "$d/.done"
    fi
  done
}
explode "$OUT/aar-files/main" "$OUT/aar/main" "$OUT/classes"
explode "$OUT/aar-files/test" "$OUT/aar/test" "$OUT/test-classes"

# the exploded AARs, whose assets, manifests and resources take part below
libs=()
for d in "$OUT"/aar/main/*/; do libs+=("${d%/}"); done

# 3. assets (libphonenumber-android, used by ccp, keeps its metadata in assets/)
rm -rf "$OUT/merged-assets" && mkdir -p "$OUT/merged-assets"
for d in "${libs[@]}"; do if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$OUT/merged-assets/"; fi; done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -R "$BASEDIR/src/main/assets/." "$OUT/merged-assets/"; fi

# 4. manifest merge
MANIFEST=$OUT/merged-manifest/AndroidManifest.xml     # aapt insists on this file name
mkdir -p "$(dirname "$MANIFEST")"
lib_manifests=$(printf '%s/AndroidManifest.xml\n' "${libs[@]}" | paste -sd: -)
"$JAVA" -cp "$MERGER_CP" com.android.manifmerger.Merger \
  --main "$BASEDIR/src/main/AndroidManifest.xml" --libs "$lib_manifests" --out "$MANIFEST" --log WARNING

# 5. aapt: the FIRST -S has the highest priority (the last is the base), so the app's res comes first
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -1)
res_args=()
if [ -d "$BASEDIR/src/main/res" ]; then res_args+=(-S "$BASEDIR/src/main/res"); fi
pkgs=()
for d in "${libs[@]}"; do   # an R class for every library that uses one (non-empty R.txt)
  if [ ! -s "$d/R.txt" ]; then continue; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
done
for d in "${libs[@]}"; do if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi; done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$OUT/merged-assets" \
  --extra-packages "$extra" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
echo "android-resources: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files, $OUT/resources.ap_" >&2
