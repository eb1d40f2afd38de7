#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build. Run by exec-maven-plugin in
# generate-sources (see pom.xml), after maven-dependency-plugin:build-classpath has written the
# AARs in class-path order to target/aar/main.txt (compile+runtime) and target/aar/test.txt (test).
#
#  1. unzip every AAR into target/aar/x/<name>/
#  2. classes.jar (and libs/*.jar) of the main AARs -> target/classes, of the test AARs ->
#     target/test-classes: Maven puts no AAR on a class path, but target/classes is on the compile
#     and the test class path, target/test-classes on the test class path
#  3. rewrite what aapt 1 cannot read in the libraries' res/ (AARs are made for aapt2)
#  4. aapt package: R.java of the app and of every library package -> target/generated-sources/r,
#     the binary resources -> target/resources.ap_ (Robolectric reads it: test_config.properties)
#
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")"

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=${T:-target}

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null || die "'$AAPT' not found: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES not found: apt-get install -y android-framework-res"
api=$("$AAPT" dump badging "$FRAMEWORK_RES" | sed -n "s/^package: .*versionCode='\([0-9]*\)'.*/\1/p")
[ -n "$api" ] || die "cannot read the API level of $FRAMEWORK_RES"

unzip_to() { # archive dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    local abs; abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$abs")
  fi
}

rm -rf "$T/aar/x" "$T/aar/compat" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

libres=()   # the libraries' res/ folders, in class-path order (dependents first)
pkgs=()     # their packages: aapt writes an R class for each
for scope in main test; do
  list=$T/aar/$scope.txt
  [ -f "$list" ] || die "$list missing: maven-dependency-plugin:build-classpath writes it"
  if [ "$scope" = main ]; then classes=$T/classes; else classes=$T/test-classes; fi
  while IFS= read -r aar || [ -n "$aar" ]; do  # the list has no final newline
    [ -n "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip_to "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$classes"; fi
    done
    if [ "$scope" = main ]; then
      if [ -d "$d/res" ]; then libres+=("$d/res"); fi
      if [ -s "$d/R.txt" ]; then  # the library has resources or uses some
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done < <(tr ':' '\n' < "$list")
done

res=(-S src/main/res)
if [ ${#libres[@]} -gt 0 ]; then
  # a) folders for an API above the framework's (values-v31 -> @android:color/system_*): drop them
  find "${libres[@]}" -mindepth 1 -maxdepth 1 -type d -name '*-v[0-9]*' | while IFS= read -r dir; do
    if [ "${dir##*-v}" -gt "$api" ]; then rm -rf "$dir"; fi
  done
  # b) aapt2 shorthands and leniencies, in values/:  <id name="x"/> (lifecycle, savedstate);
  #    a format on an android: attr in a styleable (constraintlayout); a dimen of 30% (material)
  find "${libres[@]}" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    {} +
  #    and elsewhere: "@id/x" before "@+id/x" in the same layout (material)
  find "${libres[@]}" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # c) <macro name="m">value</macro> (material 1.8+): replace each @macro/m by its value
  macros=$T/aar/x/macros.sed
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' --include='*.xml' "${libres[@]}" || true; } \
    | sed -E 's/[\\&|]/\\&/g; s#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' \
    > "$macros"
  if [ -s "$macros" ]; then
    grep -rlE '<macro |@macro/' --include='*.xml' "${libres[@]}" \
      | xargs sed -i -E -f "$macros" -f "$macros" -e 's#<macro name="[^"]+">[^<]*</macro>##g'
  fi
  # d) attributes of the android namespace that this framework lacks (android:lStar is API 31,
  #    core 1.7+): an app attribute android_X keeps the R.styleable.*_android_X fields the
  #    libraries' code reads; values in XML files for them are dropped
  "$AAPT" dump resources "$FRAMEWORK_RES" \
    | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\): flags=0x40000000.*#\1#p' \
    | sort -u > "$T/aar/x/framework-attrs.txt"
  { grep -rhoE '<(attr|item) name="android:[A-Za-z0-9_]+' --include='*.xml' "${libres[@]}" || true; } \
    | sed 's/.*android://' | sort -u | comm -23 - "$T/aar/x/framework-attrs.txt" > "$T/aar/x/missing-attrs.txt"
  if [ -s "$T/aar/x/missing-attrs.txt" ]; then
    mkdir -p "$T/aar/compat/res/values"
    { echo '<resources>'
      while IFS= read -r a; do
        echo "  <attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
        files=$(grep -rlE "android:$a\\b" --include='*.xml' "${libres[@]}" || true)
        if [ -n "$files" ]; then
          echo "$files" | xargs sed -i -E \
            -e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\"#g" \
            -e "s#<item name=\"android:$a\">[^<]*</item>##g" \
            -e "s# android:$a=\"[^\"]*\"##g"
        fi
      done < "$T/aar/x/missing-attrs.txt"
      echo '</resources>'
    } > "$T/aar/compat/res/values/attrs.xml"
    libres+=("$T/aar/compat/res")
  fi
  for r in "${libres[@]}"; do res+=(-S "$r"); done
fi

args=(package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}"
      -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" -F "$T/resources.ap_")
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
if [ ${#pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -s -d:)")
fi
"$AAPT" "${args[@]}"
echo "android-res.sh: aapt (framework API $api): ${#libres[@]} library res folders," \
     "R classes for com.torrotro.trueid.callername.phonedialer.numberlocation + ${#pkgs[@]} library packages -> $T/resources.ap_"
