#!/usr/bin/env bash
# Copies src/main/java to target/app-src, less the files named in pom.xml's <app.excludes>
# (paths relative to src/main/java, separated by white space): those don't compile yet.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/app-src
mkdir -p target
cp -r src/main/java target/app-src
for f in ${1:-}; do
  rm "target/app-src/$f"
done
