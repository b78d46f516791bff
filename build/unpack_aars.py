#!/usr/bin/env python3
"""Unpacks AARs for a Maven build: classes.jar and libs/*.jar into the classes folder, res/ into
<res-dir>/<aar>/res (rewritten where aapt v1 can't read it), and writes <res-dir>/packages.txt
(the package of each AAR whose R.txt is not empty, for aapt's --extra-packages)."""
import io, os, re, shutil, sys, zipfile

aars, classes, resout = sys.argv[1:4]
os.makedirs(classes, exist_ok=True)
shutil.rmtree(resout, ignore_errors=True)
os.makedirs(resout)
packages = []
merged = set()


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not (n.startswith('META-INF/services/') or n.endswith('.kotlin_module')):
                continue
            dest = os.path.join(classes, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            # Service registrations of several modules share one name: their lines are merged.
            merge = n.startswith('META-INF/services/') and os.path.exists(dest) and dest in merged
            with open(dest, 'ab' if merge else 'wb') as f:
                f.write(b'\n' + jar.read(n) if merge else jar.read(n))
            merged.add(dest)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        names = aar.namelist()
        for n in names:
            if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n):
                unjar(aar.read(n))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        rtxt = aar.read('R.txt').decode() if 'R.txt' in names else ''
        manifest = aar.read('AndroidManifest.xml').decode() if 'AndroidManifest.xml' in names else ''
        pkg = re.search(r'package="([^"]+)"', manifest)
        if pkg and rtxt.strip():
            packages.append(pkg.group(1))
        if not res:
            continue
        ids = set()
        for n in res:
            dest = os.path.join(resout, base, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = aar.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if n.startswith('res/values'):
                    text = fix_values(text)
                ids.update(re.findall(r'"@\+id/([A-Za-z0-9_]+)"', text))
                data = text.encode('utf-8')
            with open(dest, 'wb') as f:
                f.write(data)
        if ids:
            os.makedirs(os.path.join(resout, base, 'res/values'), exist_ok=True)
            with open(os.path.join(resout, base, 'res/values/aar_ids.xml'), 'w') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
                f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
                f.write('</resources>\n')

with open(os.path.join(resout, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
