#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run by exec-maven-plugin.

Arguments: project dir, path of the android-all jar, the pom's list of excluded sources (files,
or folders ending in '/').
- stages src/main/java without the excluded files into target/staged/java;
- unpacks the AARs listed in target/android/aars.txt: classes into target/classes
  (test scope into target/test-classes), res rewritten for Debian's aapt (Android 10);
- builds framework-ext.apk: the framework attrs that framework-res.apk lacks, with SDK 35 ids;
- runs aapt: the app's R.java, R.txt and resources.ap_; one R class per library package;
- writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base, android_all, excluded = sys.argv[1], sys.argv[2], sys.argv[3].split()
target = os.path.join(base, 'target')
work = os.path.join(target, 'android')
gen = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def run(*cmd, **kw):
    return subprocess.run(cmd, check=True, capture_output=True, text=True, **kw).stdout


def stage_sources():
    src, dst = os.path.join(base, 'src/main/java'), os.path.join(target, 'staged/java')
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if not any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in excluded):
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(dst, rel))


# ---- resource rewrites for aapt1 -------------------------------------------------------------
def expand_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    text = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def rewrite_res(res, macros):
    for d in list(os.listdir(res)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        if d == 'navigation':
            os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
            for f in os.listdir(os.path.join(res, d)):
                shutil.move(os.path.join(res, d, f), os.path.join(res, 'xml', f))
            os.rmdir(os.path.join(res, d))
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            text = orig = open(p, encoding='utf-8').read()
            if macros:
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = text.replace('@navigation/', '@xml/')
            if d.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = re.sub(r'(\s(?:app|android):[A-Za-z_]+=")@id/', r'\1@+id/', text)
            if text != orig:
                open(p, 'w', encoding='utf-8').write(text)


# ---- AARs ---------------------------------------------------------------------------------------
def read_aars():
    aars = []
    for line in open(os.path.join(work, 'aars.txt'), encoding='utf-8'):
        m = re.match(r'\s+([^:\s]+):([^:]+):aar:([^:]+):(\w+):(/\S+\.aar)', line)
        if m:
            aars.append(dict(name=f'{m.group(1)}_{m.group(2)}', scope=m.group(4), path=m.group(5),
                             support=m.group(1) == 'com.android.support'))
    # support libraries first, so that the AndroidX copies of shared classes win
    return [a for a in aars if a['support']] + [a for a in aars if not a['support']]


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            # Kotlin finds a library's top-level functions through its .kotlin_module file
            if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                z.extract(n, dest)


def unpack_aars(aars):
    libs = []
    for a in aars:
        out = os.path.join(work, 'aars', a['name'])
        stamp = os.path.join(out, '.stamp')
        dest = os.path.join(target, 'test-classes' if a['scope'] == 'test' else 'classes')
        fresh = not os.path.exists(stamp) or open(stamp).read() != a['path']
        if fresh:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(a['path']) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')):
                rewrite_res(os.path.join(out, 'res'), {})
        if fresh or not os.path.exists(os.path.join(dest, '.aars', a['name'])):
            with zipfile.ZipFile(a['path']) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unpack_jar(z.read(n), dest)
            os.makedirs(os.path.join(dest, '.aars'), exist_ok=True)
            open(os.path.join(dest, '.aars', a['name']), 'w').close()
            open(stamp, 'w').write(a['path'])
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        if a['scope'] != 'test' and not a['support']:
            libs.append(dict(pkg=pkg, res=res if os.path.isdir(res) and os.listdir(res) else None,
                             rtxt=os.path.join(out, 'R.txt')))
    # macros are defined in one library and used in others: expand after all are unpacked
    res_dirs = [l['res'] for l in libs if l['res']]
    macros = expand_macros(res_dirs)
    if macros:
        for r in res_dirs:
            rewrite_res(r, macros)
    return libs


# ---- framework-ext.apk: framework attrs newer than Android 10 ---------------------------------
def framework_ext():
    apk = os.path.join(work, 'framework-ext.apk')
    if os.path.exists(apk):
        return apk
    dump = run('aapt', 'dump', 'resources', FRAMEWORK)
    known = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump))
    out = run('javap', '-constants', '-cp', android_all, 'android.R$attr')
    attrs = [(n, int(v)) for n, v in re.findall(r'public static final int (\w+) = (-?\d+);', out)]
    ext = os.path.join(work, 'framework-ext')
    shutil.rmtree(ext, ignore_errors=True)
    os.makedirs(os.path.join(ext, 'res/values'))
    new = [(n, v) for n, v in attrs if n not in known]
    with open(os.path.join(ext, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<attr name="{n}"/>\n' for n, _ in new) + '</resources>\n')
    with open(os.path.join(ext, 'res/values/public.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<public type="attr" name="{n}" id="0x{v:08x}"/>\n'
                                          for n, v in new) + '</resources>\n')
    with open(os.path.join(ext, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-f', '-x', '-M', os.path.join(ext, 'AndroidManifest.xml'),
        '-S', os.path.join(ext, 'res'), '-F', apk)
    return apk


# ---- aapt and the R classes ---------------------------------------------------------------------
def parse_rtxt(path):
    entries = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append(tuple(parts))  # type, class, name, value
    return entries


def write_lib_r(pkg, rtxt, final):
    classes = {}
    for typ, cls, name, _ in parse_rtxt(rtxt):
        key = (cls, name)
        if key not in final:
            continue
        ftyp, value = final[key]
        classes.setdefault(cls, []).append((ftyp, name, value))
    if not classes:
        return
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for cls, items in sorted(classes.items()):
            f.write(f'  public static final class {cls} {{\n')
            for typ, name, value in items:
                if typ == 'int[]':
                    f.write(f'    public static final int[] {name} = {value.strip()};\n')
                else:
                    f.write(f'    public static final int {name} = {value.strip()};\n')
            f.write('  }\n')
        f.write('}\n')


def aapt(libs, ext):
    app_res = os.path.join(work, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
    has_nav = os.path.isdir(os.path.join(app_res, 'navigation'))
    rewrite_res(app_res, {})
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-I', ext, '-J', gen, '--output-text-symbols', work,
           '-F', os.path.join(work, 'resources.ap_'), '-S', app_res]
    for l in libs:
        if l['res']:
            cmd += ['-S', l['res']]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    final = {(cls, name): (typ, value) for typ, cls, name, value in parse_rtxt(os.path.join(work, 'R.txt'))}
    for l in libs:
        if l['pkg'] != 'taltelin.mfat' and os.path.exists(l['rtxt']):
            write_lib_r(l['pkg'], l['rtxt'], final)
    if has_nav:  # aapt1 knows no navigation type: the graphs live in res/xml
        r_java = os.path.join(gen, 'taltelin/mfat/R.java')
        text = open(r_java, encoding='utf-8').read()
        nav = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
        alias = '    public static final class navigation {' + nav + '\n    }\n'
        text = text.replace('public static final class xml {', alias.lstrip() + '    public static final class xml {', 1)
        open(r_java, 'w', encoding='utf-8').write(text)


def test_config():
    d = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={base}/src/main/AndroidManifest.xml\n'
                f'android_merged_resources={work}/app-res\n'
                f'android_merged_assets={base}/src/main/assets\n'
                f'android_resource_apk={work}/resources.ap_\n'
                'android_custom_package=taltelin.mfat\n')


stage_sources()
libs = unpack_aars(read_aars())
aapt(libs, framework_ext())
test_config()
