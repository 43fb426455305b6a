#!/bin/bash
# Starts the app under Robolectric (its host here) with the stand-ins of stubs/, plays the keys
# given as arguments (or, with none, read from standard input): UP DOWN LEFT RIGHT ENTER HOLD MENU
# BACK and text:<word>; prints the visible text after each step. SCREENSHOT=file.png saves the last
# screen; ADDON_PORT=<port> moves the stand-in addon server off port 7000.
set -euo pipefail
cd "$(dirname "$0")/.."
keys="$*"
if [ -z "$keys" ] && [ ! -t 0 ]; then keys=$(tr '\n' ' ' < /dev/stdin); fi
shot="${SCREENSHOT:-}"
[ -n "$shot" ] && shot=$(realpath -m "$shot")
MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g}" mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Dgalvelin.keys="$keys" -Dgalvelin.screenshot="$shot" -Dgalvelin.addon.port="${ADDON_PORT:-7000}" -DtrimStackTrace=false \
  -Dsurefire.printSummary=false | grep -v '^\[Robolectric\]\|^WARNING:'
