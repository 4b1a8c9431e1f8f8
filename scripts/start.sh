#!/usr/bin/env bash
# Start command: builds, starts the backend stand-in on loopback and runs the app in Robolectric from
# its launcher activity (SplashActivity) through to MainActivity, printing each screen's activity and
# visible texts (StartTest drives it).
set -euo pipefail
cd "$(dirname "$0")/.."
# A failed start prints Maven's errors and ends with Maven's status; only the grep's own status is ignored.
# Maven's console may open its output with a colour code, which sed takes off so the first line shows too.
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false | { sed 's/\x1b\[[0-9;]*m//g' | grep -E '^(== |Tests run|\[ERROR\])' || true; }
