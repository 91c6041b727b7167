#!/bin/bash
# Links every source file under src/main/java and stubs/ into <out>, less the files that left-out.txt names,
# and prints how many of the first commit's source files are in the build.
# usage: select-sources.sh <project root> <out>
set -euo pipefail
R=$(cd "$1" && pwd); OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$R"
left=$({ grep -v "^#" left-out.txt || true; } | awk 'NF {print $1}' | sort -u)
all=$(find src/main/java $(ls -d stubs 2>/dev/null) -type f \( -name "*.java" -o -name "*.kt" \) | sort)
built=$(comm -23 <(echo "$all") <(echo "$left"))
while read -r f; do
  [ -z "$f" ] && continue
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$R/$f" "$OUT/$rel"
done <<< "$built"
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -n 1 || true)
if [ -n "$first" ]; then
  orig=$(git ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(java|kt)$' | sort)
  n=$(comm -12 <(echo "$orig") <(echo "$built") | grep -c . || true)
  echo "built: $n of $(echo "$orig" | grep -c .) first-commit source files ($(echo "$left" | grep -c .) left out, see left-out.txt)"
else
  echo "built: $(echo "$built" | grep -c .) source files ($(echo "$left" | grep -c .) left out, see left-out.txt)"
fi
