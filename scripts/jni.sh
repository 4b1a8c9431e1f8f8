#!/usr/bin/env bash
# Builds the app's JNI libraries (src/main/jni/<name>.c) for the host JVM as <out>/lib<name>.so (default target/jni).
set -e
cd "$(dirname "$0")/.."
if [ -z "$JAVA_HOME" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
out=${1:-target/jni}
mkdir -p "$out"
for src in src/main/jni/*.c; do
  name=$(basename "$src" .c)
  gcc -O2 -Wall -fPIC -shared -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$out/lib$name.so" "$src"
done
