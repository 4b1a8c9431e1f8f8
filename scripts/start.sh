#!/usr/bin/env bash
# Start command: builds, starts the backend stand-in on loopback and runs the app in Robolectric from
# its launcher activity (SplashActivity) through to MainActivity, printing each screen's activity and
# visible texts (StartTest drives it).
set -euo pipefail
cd "$(dirname "$0")/.."
# A failed start prints Maven's errors and ends with Maven's status; only the grep's own status is ignored.
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false | { grep -E '^(== |Tests run|\[ERROR\])' || true; }
