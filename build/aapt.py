#!/usr/bin/env python3
"""Runs Debian's aapt (v1) once over the app's res and every AAR's res: R.java for the app's own R
packages (build/r_packages.txt) and each AAR package with resources, the resource apk, and the
test_config.properties that tells Robolectric where the manifest and the apk are."""
import os, subprocess, sys

root, target, aar_res, framework = sys.argv[1:5]
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
gen = os.path.join(target, 'generated-sources/r')
apk = os.path.join(target, 'resources.ap_')
os.makedirs(gen, exist_ok=True)


def lines(path):
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith('#')]


packages = lines(os.path.join(root, 'build/r_packages.txt')) + lines(os.path.join(aar_res, 'packages.txt'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-J', gen, '-F', apk,
       '--extra-packages', ':'.join(sorted(set(packages)))]
res = [os.path.join(root, 'src/main/res')]
res += [os.path.join(aar_res, d, 'res') for d in sorted(os.listdir(aar_res)) if os.path.isdir(os.path.join(aar_res, d, 'res'))]
for r in res:
    cmd += ['-S', r]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
result = subprocess.run(cmd)
if result.returncode:
    sys.exit(result.returncode)

config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ms.msapp\n'
            % (os.path.abspath(manifest), os.path.abspath(apk)))
