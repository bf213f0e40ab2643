#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources, right after
# maven-dependency-plugin:copy-dependencies has copied every AAR (direct and
# transitive) to target/aar-files/<scope>/<groupId.artifactId-version>.aar.
#   - unzips each AAR to target/aars/<name>/
#   - classes.jar + libs/*.jar -> target/classes (compile/runtime AARs)
#                              -> target/test-classes (test-scoped AARs, e.g. androidx.test:monitor)
#     (Maven never puts an .aar on a classpath, so this is the only way their code is seen)
#   - aapt (AAPT1) compiles src/main/res + every AAR's res against framework-res.apk:
#       target/generated-sources/r/**/R.java  (app package + one R per library package)
#       target/resources.ap_                  (resources.arsc + compiled XML + assets)
#   - target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: bash, aapt, /usr/share/android-framework-res/framework-res.apk
#        (apt-get install -y aapt android-framework-res), unzip (or falls back to the JDK's jar).
set -euo pipefail
shopt -s nullglob

BASE=$(cd "$(dirname "$0")" && pwd)
TARGET="$BASE/target"
AAR_FILES="$TARGET/aar-files"
AARS="$TARGET/aars"
CLASSES="$TARGET/classes"
TEST_CLASSES="$TARGET/test-classes"
RGEN="$TARGET/generated-sources/r"
AP="$TARGET/resources.ap_"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
APP_ASSETS="$BASE/src/main/assets"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
[ -d "$AAR_FILES" ] || { echo "$AAR_FILES missing: run through mvn (dependency:copy-dependencies)" >&2; exit 1; }

# extract ZIP DIR  (unzip; the JDK's jar tool where unzip is missing, ~3x slower)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

rm -rf "$AARS" "$RGEN"
mkdir -p "$AARS" "$RGEN" "$CLASSES" "$TEST_CLASSES"

res_args=()     # -S <aar>/res ...
asset_args=()   # -A <dir> ...
pkgs=(com.miriro.toolslibrary com.k.neleme)   # the project's own packages + library packages that need an R class

for f in "$AAR_FILES"/*/*.aar; do
  scope=$(basename "$(dirname "$f")")
  case "$scope" in
    compile|runtime) dest="$CLASSES" ;;
    test)            dest="$TEST_CLASSES" ;;
    *)               continue ;;   # provided/system: neither shipped nor run
  esac
  aar="$AARS/$(basename "$f" .aar)"
  extract "$f" "$aar"

  # code
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$dest"; fi
  done

  # resources and assets (first -S wins on a clash: app res is passed first)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  if [ -d "$aar/assets" ] && [ -n "$(ls -A "$aar/assets")" ]; then asset_args+=(-A "$aar/assets"); fi

  # library package -> its own R class (library bytecode reads <pkg>.R.* fields at run time).
  # An AAR whose R.txt exists but is empty uses no R field: skip it (less R.java to compile).
  if [ -f "$aar/R.txt" ] && [ ! -s "$aar/R.txt" ]; then continue; fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
extra=$( { printf '%s\n' "${pkgs[@]}" | grep -vxF "$app_pkg" || true; } | sort -u | paste -sd: -)
extra_args=()
if [ -n "$extra" ]; then extra_args=(--extra-packages "$extra"); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$RGEN" \
  "${extra_args[@]}" \
  -F "$AP"
# aapt refuses non-ASCII asset names (the app has one): the app's assets go into the package with jar.
if [ -d "$APP_ASSETS" ]; then jar uf "$AP" -C "$BASE/src/main" assets; fi

# Robolectric (binary resources mode, the default) reads this from the test classpath.
CFG="$TEST_CLASSES/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$AP"
  if [ -d "$APP_ASSETS" ]; then echo "android_merged_assets=$APP_ASSETS"; fi
  echo "android_custom_package=$app_pkg"
} > "$CFG"

echo "build-android.sh: $(ls "$AARS" | wc -l) AARs ($(( ${#res_args[@]} / 2 )) with res), R for $app_pkg + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
