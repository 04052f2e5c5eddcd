"""Builds the app's resources for Maven: unpacks the AARs, runs Debian's aapt v1 for the base
package and for each feature module, moves each module to the package byte and ids of its committed
R.java, merges everything into one resource apk and writes the R classes.

Usage: python3 tools/resources.py TARGET_DIR   (run from the project root by the Maven build)
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

sys.path.insert(0, os.path.dirname(__file__))
import arsc  # noqa: E402

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
BASE_PACKAGE = 'co.belvirex.app'
APPLICATION_ID = 'id_r6OgLZvkQR'
# Modules whose R class the code names but whose resources live in the base package.
BASE_MODULES = ['account', 'address', 'cart', 'collection', 'collectionlist', 'order', 'webview']
JAVA = 'src/main/java/co/belvirex/app'
COPY_ID = 0x10  # the base package as the modules see it while aapt compiles them

target = os.path.abspath(sys.argv[1])
gen = os.path.join(target, 'generated-sources', 'r')


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.exit('%s\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))


def rewrite_tree(src, dst, values_rule, other_rule):
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        for name in files:
            out = os.path.join(dst, os.path.relpath(root, src), name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if name.endswith('.xml'):
                text = open(os.path.join(root, name), encoding='utf-8').read()
                rule = values_rule if folder.startswith('values') else other_rule
                open(out, 'w', encoding='utf-8').write(rule(text))
            else:
                shutil.copyfile(os.path.join(root, name), out)


def aar_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    return re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)


def aar_other(text):
    return text.replace('"@id/', '"@+id/')


def unpack_aars():
    """Unpacks each AAR once; returns (folder, package) of the main ones in Maven order."""
    def listed(name):
        path = os.path.join(target, name)
        text = open(path).read().strip() if os.path.exists(path) else ''
        return [p for p in text.split(os.pathsep) if p]
    main = listed('aars.txt')
    unpacked = []
    for aar in main + [a for a in listed('test-aars.txt') if a not in main]:
        folder = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
        classes = os.path.join(target, 'classes' if aar in main else 'test-classes')
        if not os.path.exists(os.path.join(folder, '.done')):
            shutil.rmtree(folder, ignore_errors=True)
            os.makedirs(folder)
            with zipfile.ZipFile(aar) as z:
                z.extractall(os.path.join(folder, 'raw'))
            raw = os.path.join(folder, 'raw')
            jars = [os.path.join(raw, 'classes.jar')]
            if os.path.isdir(os.path.join(raw, 'libs')):
                jars += [os.path.join(raw, 'libs', j) for j in os.listdir(os.path.join(raw, 'libs')) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
            if os.path.isdir(os.path.join(raw, 'res')):
                rewrite_tree(os.path.join(raw, 'res'), os.path.join(folder, 'res'), aar_values, aar_other)
            open(os.path.join(folder, '.done'), 'w').close()
        if aar in main:
            manifest = open(os.path.join(folder, 'raw', 'AndroidManifest.xml'), encoding='utf-8').read()
            unpacked.append((folder, re.search(r'package="([^"]+)"', manifest).group(1)))
    return unpacked


# ---------------------------------------------------------------- R classes

def read_rtxt(path):
    """R.txt as an ordered dict {(type, name): value text}."""
    symbols = {}
    if os.path.exists(path):
        for line in open(path):
            kind, rtype, name, value = line.strip().split(' ', 3)
            symbols[(rtype, name)] = value
    return symbols


def read_rjava(path):
    """A committed R.java as {type: {name: id}}, styleables left out."""
    classes, current = {}, None
    for line in open(path):
        m = re.search(r'static final class (\w+)', line)
        if m:
            current = m.group(1)
            continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and current != 'styleable':
            classes.setdefault(current, {})[m.group(1)] = int(m.group(2), 0)
    return classes


def write_r(package, symbols):
    lines = ['package %s;' % package, '', 'public final class R {', '  private R() {}']
    for rtype in dict.fromkeys(t for t, _ in symbols):
        lines += ['', '  public static final class %s {' % rtype, '    private %s() {}' % rtype]
        for (t, name), value in symbols.items():
            if t == rtype:
                kind = 'int[]' if value.startswith('{') else 'int'
                lines.append('    public static final %s %s=%s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    save_java(package, '\n'.join(lines) + '\n')


def save_java(package, text):
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)


# ---------------------------------------------------------------- feature modules

def defined_resources(res):
    """Every (type, name) that a res folder defines."""
    found = set()
    for folder in os.listdir(res):
        rtype = folder.split('-')[0]
        for name in os.listdir(os.path.join(res, folder)):
            if rtype != 'values':
                found.add((rtype, name.split('.')[0]))
                continue
            text = open(os.path.join(res, folder, name), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', text):
                m = re.search(r'\bname="([^"]+)"', attrs)
                if not m or ':' in m.group(1) or tag in ('declare-styleable', 'public', 'enum', 'flag'):
                    continue
                if tag == 'item':
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    if t:
                        found.add((t.group(1), m.group(1)))
                    continue
                tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                found.add((tag, m.group(1)))
    return found


def build_module(module, res, committed):
    """Compiles a module's res with aapt at its committed entry ids (attr must be type 1 there, so the
    type ids differ from the committed ones until the merge moves them)."""
    work = os.path.join(target, 'modules', module)
    shutil.rmtree(work, ignore_errors=True)
    shutil.copytree(res, os.path.join(work, 'res'))
    defined = defined_resources(os.path.join(work, 'res'))
    order = sorted((t for t in committed if t != 'attr'), key=lambda t: next(iter(committed[t].values())))
    compile_ids = {'attr': 1, **{t: i + 2 for i, t in enumerate(order)}}
    values = os.path.join(work, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    ids = ['  <item type="id" name="%s"/>' % name for name in committed.get('id', {})]
    public = ['  <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (t, name, compile_ids[t], rid & 0xFFFF)
              for t, names in committed.items() for name, rid in names.items() if t == 'id' or (t, name) in defined]
    for name, lines in (('zz_ids.xml', ids), ('zz_public.xml', public)):
        open(os.path.join(values, name), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    open(os.path.join(work, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s.%s"/>\n'
        % (BASE_PACKAGE, module))
    apk = os.path.join(work, 'module.ap_')
    run('aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(work, 'AndroidManifest.xml'),
        '-I', FRAMEWORK, '-I', os.path.join(target, 'base-copy.ap_'), '-S', os.path.join(work, 'res'), '-F', apk)
    return apk


def write_base_copy(base_apk):
    """The base package renumbered to COPY_ID with every entry public, for aapt's -I."""
    with zipfile.ZipFile(base_apk) as z:
        strings, styles, (package,) = arsc.read_table(z.read('resources.arsc'))
        manifest = z.read('AndroidManifest.xml')
    package.id = COPY_ID
    arsc.relocate_package(package, lambda i: (COPY_ID << 24) | (i & 0xFFFFFF) if i >> 24 == 0x7F else i)
    arsc.make_public(package)
    with zipfile.ZipFile(os.path.join(target, 'base-copy.ap_'), 'w') as z:
        z.writestr('AndroidManifest.xml', manifest)
        # Without a library entry for its own id, aapt finds no enum or flag names in its attributes.
        z.writestr('resources.arsc', arsc.write_table(strings, styles, [package], [(COPY_ID, BASE_PACKAGE)]))


def merge(base_apk, modules, out):
    """One apk holding the base package and every module at its committed package byte."""
    z = zipfile.ZipFile(base_apk)
    sources = [(z, None, None) + arsc.read_table(z.read('resources.arsc'))]
    for module, apk, committed in modules:
        z = zipfile.ZipFile(apk)
        sources.append((z, module, committed) + arsc.read_table(z.read('resources.arsc')))
    # One global string pool: the styled strings of every source first, then the plain ones.
    strings, styles, maps = [], [], [{} for _ in sources]
    for styled in (True, False):
        for (_, _, _, pool, pool_styles, _), index in zip(sources, maps):
            for i, s in enumerate(pool):
                if (i < len(pool_styles)) == styled:
                    index[i] = len(strings)
                    strings.append(s)
    for (_, _, _, _, pool_styles, _), index in zip(sources, maps):
        styles += [[(index[n], first, last) for n, first, last in spans] for spans in pool_styles]
    packages, libraries = [], []
    files = {}
    for (z, module, committed, pool, _, (package,)), index in zip(sources, maps):
        if module is None:
            arsc.relocate_package(package, lambda i: i, index)
            files.update((n, z.read(n)) for n in z.namelist() if n != 'resources.arsc')
            packages.append(package)
            continue
        pid = next(iter(next(iter(committed.values())).values())) >> 24
        type_ids = {t: (next(iter(names.values())) >> 16) & 0xFF for t, names in committed.items()}
        type_map = {i + 1: type_ids[t] for i, t in enumerate(package.types) if t in type_ids}

        def reloc(i, pid=pid, type_map=type_map):
            if i >> 24 == 0x7F:
                return (pid << 24) | (type_map[(i >> 16) & 0xFF] << 16) | (i & 0xFFFF)
            return (0x7F << 24) | (i & 0xFFFFFF) if i >> 24 == COPY_ID else i
        names = {}
        for n in z.namelist():
            if n.startswith('res/'):
                names[n] = 'res/%s/%s' % (module, n[4:])
                data = z.read(n)
                files[names[n]] = arsc.relocate_xml(data, reloc) if arsc.is_xml(data) else data
        for i, s in enumerate(pool):
            if s in names:
                strings[index[i]] = names[s]
        arsc.relocate_package(package, reloc, index)
        # The attr type that aapt forces in with no attribute in it has no committed id: it goes.
        kept = [c for c in package.chunks if c[1] in type_map]
        for c in kept:
            c[1] = type_map[c[1]]
        kept.sort(key=lambda c: (c[1], c[0] != 'spec'))
        by_id = {i: t for t, i in type_ids.items()}
        package.chunks, package.id = kept, pid
        package.types = [by_id.get(i, '<empty>') for i in range(1, max(by_id) + 1)]
        package.name = '%s.%s' % (BASE_PACKAGE, module)
        packages.append(package)
        libraries.append((pid, package.name))
    with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as z:
        z.writestr(zipfile.ZipInfo('resources.arsc'), arsc.write_table(strings, styles, packages, libraries),
                   compress_type=zipfile.ZIP_STORED)
        for n, data in files.items():
            z.writestr(n, data)


def main():
    aars = unpack_aars()
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(target, 'tmp'), exist_ok=True)
    symbols_dir = os.path.join(target, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    base_apk = os.path.join(target, 'base.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
               '-I', FRAMEWORK, '-S', 'src/main/res']
    for folder, _ in aars:
        if os.path.isdir(os.path.join(folder, 'res')):
            command += ['-S', os.path.join(folder, 'res')]
    if os.path.isdir('src/main/assets'):
        command += ['-A', 'src/main/assets']
    run(*command, '-J', gen, '--output-text-symbols', symbols_dir, '-F', base_apk)
    symbols = read_rtxt(os.path.join(symbols_dir, 'R.txt'))

    library_symbols = set()
    for folder, package in aars:
        own = read_rtxt(os.path.join(folder, 'raw', 'R.txt'))
        library_symbols.update(own)
        if own and package != BASE_PACKAGE:
            write_r(package, {key: symbols[key] for key in own if key in symbols})
    # The app's own symbols, with those a library defines too when the app's res defines them again.
    own = defined_resources('src/main/res')
    for root, _, names in os.walk('src/main/res'):
        for name in names:
            if name.endswith('.xml'):
                own.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(os.path.join(root, name), encoding='utf-8').read()))
    app_symbols = {key: value for key, value in symbols.items() if key not in library_symbols or key in own}
    for module in BASE_MODULES:
        write_r('%s.%s' % (BASE_PACKAGE, module), app_symbols)
        write_r('%s.%s.%s' % (BASE_PACKAGE, APPLICATION_ID, module), app_symbols)
    # The TouchImageView stand-in has no res; the code names its R.id.image, the base package's id.
    write_r('com.ortiz.touchview', symbols)

    write_base_copy(base_apk)
    modules = []
    for module in sorted(os.listdir(JAVA)):
        r_java = os.path.join(JAVA, module, 'R.java')
        if not os.path.exists(r_java):
            continue
        text = open(r_java).read()
        save_java('%s.%s.%s' % (BASE_PACKAGE, APPLICATION_ID, module),
                  text.replace('package %s.%s;' % (BASE_PACKAGE, module),
                               'package %s.%s.%s;' % (BASE_PACKAGE, APPLICATION_ID, module), 1))
        res = os.path.join('src/main', 'res-' + module)
        if os.path.isdir(res):
            committed = read_rjava(r_java)
            modules.append((module, build_module(module, res, committed), committed))
    merge(base_apk, modules, os.path.join(target, 'resources.ap_'))


main()
