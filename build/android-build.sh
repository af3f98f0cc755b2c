#!/usr/bin/env bash
# Android resources and AAR classes for a plain Maven build (run by exec-maven-plugin in generate-sources).
#   $1 basedir  $2 build dir (target)  $3 extra R packages (a:b:c)  $4 R2 packages (a:b)  $5 framework-res.apk
# Needs: bash, unzip, perl, awk, aapt (Debian packages aapt + android-framework-res).
# Input: target/android/aars.txt, written by maven-dependency-plugin:build-classpath (every AAR, ':'-separated,
# class path order: the project's direct dependencies first).
set -euo pipefail
base=$1 target=$2 extra=$3 r2pkgs=$4 framework=$5
out=$target/android
gen=$target/generated-sources/r
classes=$target/classes
manifest=$base/src/main/AndroidManifest.xml
app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)

rm -rf "$out/aar" "$out/ids" "$gen" "$out/resources.ap_"
mkdir -p "$out/aar" "$out/ids/values" "$gen" "$classes"

res_args=() asset_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
declare -A lib_rtxt=()   # package -> R.txt files of the AARs in that package

i=0
IFS=: read -r -a aars < "$out/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d=$out/aar/$(printf %03d "$i")-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  # Java classes go straight into target/classes: on the compile and test class paths with no more setup
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
  done
  # the old support library (ARouter's support-compat) is there for its classes only: its res
  # redefines androidx core's attributes
  case "$(basename "$aar")" in support-*) rm -rf "$d/res" "$d/R.txt" ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    # aapt2-only syntax in AAR values that Debian's aapt (v1) rejects:
    #   <id name="x"/>                          -> <item type="id" name="x"/>
    #   <attr format="float" name="android:y"/> -> <attr name="android:y"/>  (a format on a framework attr = redefinition)
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g;
    ' {} +
  fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
  # an AAR's code uses <its package>.R for the symbols listed in its R.txt
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done

# aapt (v1) rejects a forward reference @id/x that comes before the @+id/x creating it (material's layouts do
# that): declare every @+id up front in a values file, given as the last (lowest priority) -S
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((k = 1; k < ${#res_args[@]}; k += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_args[k]}" || true; done \
    | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$out/ids/values/ids.xml"
res_args+=(-S "$out/ids")

# One resource table. With several -S the first wins (app res, then AARs in class path order).
# Full R.java (final ids) for the manifest package and the extra packages; R.txt with every symbol.
extra_args=()
if [ -n "$extra" ]; then extra_args=(--extra-packages "$extra"); fi
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" "${extra_args[@]}" --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R for each AAR package: only the symbols of its own R.txt, with the final values from the app's R.txt
# (like AGP; much smaller than aapt's full R per package, so aapt and javac stay fast)
for p in "${!lib_rtxt[@]}"; do
  case ":$app_pkg:$extra:" in *":$p:"*) continue ;; esac
  mkdir -p "$gen/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { line[$2 " " $3] = $0; next }
    { k = $2 " " $3; if ((k in line) && !(k in seen)) { seen[k] = 1; n[$2]++; ent[$2, n[$2]] = line[k] } }
    END {
      print "/* Generated from R.txt. */\npackage " pkg ";\n\npublic final class R {"
      for (t in n) {
        print "  public static final class " t " {"
        for (i = 1; i <= n[t]; i++) {
          split(ent[t, i], a, " "); v = ent[t, i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          print "    public static final " a[1] " " a[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$out/R.txt" ${lib_rtxt[$p]} > "$gen/${p//.//}/R.java"
done

# R2: a copy of R named R2, ids final (ButterKnife annotations in library code use R2.id.x)
for p in ${r2pkgs//:/ }; do
  dir=$gen/${p//.//}
  sed -e 's/^public final class R {/public final class R2 {/' -e 's/public static int /public static final int /' \
    "$dir/R.java" > "$dir/R2.java"
done

# Robolectric 4.18 (binary resources) reads com/android/tools/test_config.properties from the test class path
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
EOF
