#!/usr/bin/env bash
# Builds the app's JNI libraries (src/main/jni/<name>.c) for the host JVM as target/jni/lib<name>.so.
set -e
cd "$(dirname "$0")/.."
if [ -z "$JAVA_HOME" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
mkdir -p target/jni
for src in src/main/jni/*.c; do
  name=$(basename "$src" .c)
  gcc -O2 -Wall -fPIC -shared -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "target/jni/lib$name.so" "$src"
done
