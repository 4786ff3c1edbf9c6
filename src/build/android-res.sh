#!/bin/bash
# Run by exec-maven-plugin (execution "android-res", phase generate-sources):
#   bash src/build/android-res.sh ${project.basedir} ${project.build.directory}
# Inputs, written just before by dependency:build-classpath (phase initialize):
#   target/aars-main.txt  ':'-separated .aar files of scope compile+runtime, dependency order
#   target/aars-test.txt  ':'-separated .aar files of scope test only
# What it does:
#   1. unpacks each AAR to target/aar/NNN-name/ and extracts its classes.jar (+ libs/*.jar)
#      into target/classes (main) or target/test-classes (test): Maven never puts an .aar
#      on a class path, but both directories are always on javac's and surefire's.
#   2. runs aapt (Debian's aapt 1, Android 10) once over src/main/res plus every main AAR's
#      res/, linked against framework-res.apk, and writes
#        - R.java for the app package AND every AAR package (--extra-packages), same ids;
#        - target/resources.ap_, the binary resources apk that Robolectric loads
#          (src/test/resources/com/android/tools/test_config.properties points at it).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/r
rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$OUT/classes" "$OUT/test-classes"

unpack() { # $1 list file, $2 classes dir, $3 prefix of the unpack dirs
  local list=$1 classes=$2 prefix=$3 i=0 aar dest jar rc
  if [ ! -s "$list" ]; then return 0; fi
  IFS=':' read -r -a aars < "$list" || true   # the file has no trailing newline
  for aar in "${aars[@]}"; do
    if [ -z "$aar" ]; then continue; fi
    i=$((i + 1))
    dest=$(printf '%s/%s%03d-%s' "$AAR_DIR" "$prefix" "$i" "$(basename "$aar" .aar)")
    mkdir -p "$dest"
    rc=0
    unzip -q -o "$aar" -d "$dest" classes.jar 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml \
      >/dev/null 2>&1 || rc=$?
    if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then  # 11 = some name patterns matched nothing
      echo "cannot unpack $aar (unzip exit $rc)" >&2; exit 1
    fi
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
}
unpack "$OUT/aars-main.txt" "$OUT/classes" m
unpack "$OUT/aars-test.txt" "$OUT/test-classes" t

# aapt 1 predates syntax that aapt2-era AARs use; rewrite it in the unpacked copies:
#   <id name="x"/>  ->  <item type="id" name="x"/>   ("Found tag id where item is expected")
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -print0 |
  xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

APP_PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
RES_ARGS=(-S "$BASE/src/main/res")          # first -S wins: the app overrides libraries
ASSET_ARGS=()
if [ -d "$BASE/src/main/assets" ]; then ASSET_ARGS+=(-A "$BASE/src/main/assets"); fi
PKGS=()
for dest in "$AAR_DIR"/m*; do
  # qmui's layouts need constraintlayout, whose styleables aapt 1 rejects; the app uses only its
  # QMUIStatusBarHelper, which reads no resource: its classes are kept, its res left out
  case "$dest" in *-qmui-*) continue;; esac
  if [ -d "$dest/res" ]; then RES_ARGS+=(-S "$dest/res"); fi
  if [ -d "$dest/assets" ]; then ASSET_ARGS+=(-A "$dest/assets"); fi
  pkg=$(tr '\n' ' ' < "$dest/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# framework-res.apk is Android 10 (API 29); AARs reference a few newer framework attrs
# (androidx.core >= 1.6: <declare-styleable name="ColorStateListItem"> has android:lStar, API 31):
#   "ERROR: In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar"
# aapt takes a 2nd -I: a tiny package named "android" (-x: package id 0x01) declaring just those
# attrs at their real public ids, so R gets the right ids (Robolectric's SDK 35 knows them).
FWX=$OUT/framework-extra
mkdir -p "$FWX/res/values"
cat > "$FWX/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />
XML
cat > "$FWX/res/values/public.xml" <<'XML'
<resources>
  <!-- android.R.attr.lStar = 16844359 (API 31). Add other post-API-29 attrs here if aapt asks. -->
  <attr name="lStar" format="float" />
  <public type="attr" name="lStar" id="0x01010647" />
</resources>
XML
"$AAPT" package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/framework-extra.apk"

if ! "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" -I "$FWX/framework-extra.apk" \
    "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    --extra-packages "$EXTRA" \
    -J "$GEN" \
    -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1; then
  cat "$OUT/aapt.log" >&2
  exit 1
fi
# The 2nd "android" package makes aapt log harmless warnings; show anything else.
grep -v -e 'is beyond type entryCount' -e 'ResTable_typeSpec entry count inconsistent' \
  "$OUT/aapt.log" >&2 || true
