#!/usr/bin/env bash
# Resource step, run by maven-antrun-plugin in generate-sources (see pom.xml). No Android SDK:
# Debian's aapt (AAPT1, package "aapt") against the API 29 framework (package "android-framework-res").
#
#  1. Unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test}-files/ into
#     target/aar/{main,test}/<group.artifact-version>/ and rewrites the few AAPT2-only constructs
#     in its res/ that AAPT1 rejects (patch_res).
#  2. aapt package: src/main/res + every AAR's res/ (app first, so the app wins), src/main/assets,
#     src/main/AndroidManifest.xml ->
#       $TARGET/app-res.apk  (binary manifest, resources.arsc, compiled res/, assets/) for Robolectric
#       $R_OUT/<app package>/R.java and R.java for $EXTRA_R_PACKAGES (all symbols, like the app's R)
#       $TARGET/R.txt        (all symbols)
#  3. For every AAR package: $R_OUT/<aar package>/R.java holding only the symbols in that AAR's
#     R.txt, with the app's final ids (what AGP does; aapt's --extra-packages would copy every
#     symbol into every one of ~45 packages, ~100 MB of Java).
#  Skips 2-3 when none of the inputs changed since the last run.
set -euo pipefail

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
R_OUT=${R_OUT:-$TARGET/generated-sources/aapt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
APK=${APK:-$TARGET/app-res.apk}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
# versioned resource dirs above this are dropped (values-v31 refers to API 31 framework colors)
MAX_RES_VERSION=${MAX_RES_VERSION:-29}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# ---------------------------------------------------------------- 1. unpack the AARs
unpack() { # $1 = aar file, $2 = destination dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}
# AAPT2-era files that AAPT1 rejects, rewritten in place:
#  values: <id name="x"/>                        -> <item type="id" name="x"/>
#          <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (framework attr given a format)
#          <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" name="x">30%</item>
#  others: "@id/x" -> "@+id/x"  (AAPT1 rejects a reference to an id that is declared further down)
patch_res() { # $1 = unpacked AAR dir
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  find "$1/res" -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
for scope in main test; do
  mkdir -p "$TARGET/aar/$scope"
  # drop unpacked AARs whose file is gone (a version changed)
  for d in "$TARGET/aar/$scope"/*/; do
    [ -d "$d" ] || continue
    [ -f "$TARGET/aar/$scope-files/$(basename "$d").aar" ] || rm -rf "$d"
  done
  for f in "$TARGET/aar/$scope-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$TARGET/aar/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] || { unpack "$f" "$d"; patch_res "$d"; }
  done
done

# ---------------------------------------------------------------- inputs unchanged? skip
stamp="$TARGET/aapt.stamp"
fingerprint=$(
  {
    echo "$AAPT $FRAMEWORK_RES $EXTRA_R_PACKAGES $MAX_RES_VERSION"
    sha1sum "$0" "$MANIFEST"
    ls "$TARGET/aar/main"
    { find "$APP_RES" "$APP_ASSETS" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort
  } | sha1sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$fingerprint" ] && [ -f "$APK" ] && [ -d "$R_OUT" ]; then
  echo "aapt: inputs unchanged, skipped"
  exit 0
fi

# ---------------------------------------------------------------- 2. aapt
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
declare -a res_args=() lib_dirs=()
for d in $(ls -d "$TARGET/aar/main"/*/ 2>/dev/null | sort); do
  d=${d%/}
  lib_dirs+=("$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
extra_args=()
[ -n "$EXTRA_R_PACKAGES" ] && extra_args=(--extra-packages "$EXTRA_R_PACKAGES")

rm -rf "$R_OUT"; mkdir -p "$R_OUT" "$(dirname "$APK")"
# With several -S the first match wins: app res first, so it overrides the libraries.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors --max-res-version "$MAX_RES_VERSION" \
  -M "$MANIFEST" \
  -S "$APP_RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_OUT" "${extra_args[@]}" \
  --output-text-symbols "$TARGET" \
  -F "$APK" > "$TARGET/aapt.log" 2>&1 && rc=0 || rc=$?
grep -v '^max res [0-9]*, skipping' "$TARGET/aapt.log" >&2 || true
[ "$rc" -eq 0 ] || { echo "aapt failed (exit $rc), see above" >&2; exit 1; }

# ---------------------------------------------------------------- 3. an R per AAR package
n=0
for d in "${lib_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
  case ":$EXTRA_R_PACKAGES:" in *":$pkg:"*) continue ;; esac
  out="$R_OUT/${pkg//.//}/R.java"
  [ -f "$out" ] && continue   # two AARs with one package: the first one's symbols
  mkdir -p "$(dirname "$out")"
  # R.txt lines: "int <type> <name> <value>" and "int[] styleable <name> { <v>, ... }"
  awk -v pkg="$pkg" '
    NR == FNR { want[$2 " " $3] = 1; next }           # this AAR own R.txt
    ($2 " " $3) in want {
      type = $2
      if (!(type in seen)) { seen[type] = 1; types[++nt] = type }
      line = $0; sub(/^int(\[\])? [^ ]+ [^ ]+ /, "", line)
      if ($1 == "int[]") body[type] = body[type] "    public static final int[] " $3 " = " line ";\n"
      else               body[type] = body[type] "    public static final int " $3 " = " line ";\n"
    }
    END {
      print "/* Generated by build/android-res.sh from " FILENAME " and the AAR R.txt. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= nt; i++) {
        t = types[i]
        print "  public static final class " t " {\n    private " t "() {}"
        printf "%s", body[t]
        print "  }"
      }
      print "}"
    }' "$d/R.txt" "$TARGET/R.txt" > "$out"
  n=$((n + 1))
done

echo "$fingerprint" > "$stamp"
echo "aapt: R for $app_pkg${EXTRA_R_PACKAGES:+:$EXTRA_R_PACKAGES} (all symbols) + $n AAR packages (own symbols), $((${#res_args[@]} / 2)) AAR res dirs -> $APK"
