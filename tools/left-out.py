#!/usr/bin/env python3
"""Rewrites left-out.txt: compiles src/main/java and stubs/ as the build does (Kotlin first, then Java),
drops each file that fails, and repeats until the rest compiles; each dropped file is listed with its first errors,
or with the reason left-out.txt already gives for it.
Run `mvn -B -DskipTests compile` once before (it unpacks the AARs and makes R); needs python3."""
import glob, os, re, shutil, subprocess, sys
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
W = os.path.join(ROOT, 'app/target/left-out')
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KV = '1.9.24'
KC = ':'.join(glob.glob(f'{M2}/kotlin/kotlin-compiler/{KV}/*.jar') + glob.glob(f'{M2}/kotlin/kotlin-stdlib/{KV}/*{KV}.jar')
              + glob.glob(f'{M2}/kotlin/kotlin-script-runtime/{KV}/*.jar') + glob.glob(f'{M2}/kotlin/kotlin-reflect/1.6.10/*.jar')
              + glob.glob(f'{M2}/intellij/deps/trove4j/*/*.jar') + glob.glob(f'{M2}/annotations/13.0/*.jar'))

def sh(*a, **k):
    return subprocess.run(list(a), capture_output=True, text=True, **k)

def classpath():
    out = os.path.join(W, 'cp.txt')
    sh('mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-DincludeScope=compile', f'-Dmdep.outputFile={out}', cwd=ROOT)
    cp = [p for p in open(out).read().strip().split(':') if p.endswith('.jar')]
    r = os.path.join(W, 'r')
    os.makedirs(r, exist_ok=True)
    srcs = glob.glob(os.path.join(ROOT, 'app/target/generated-sources/r/**/*.java'), recursive=True)
    open(os.path.join(W, 'r.txt'), 'w').write('\n'.join(srcs))
    sh('javac', '-nowarn', '-d', r, '@' + os.path.join(W, 'r.txt'))
    return ':'.join(cp + [r])

def rel(f):
    return re.sub(r'^(src/main/java|stubs)/', '', f)

def compile_once(files, cp):
    src = os.path.join(W, 'src')
    shutil.rmtree(src, ignore_errors=True)
    for f in files:
        t = os.path.join(src, rel(f))
        os.makedirs(os.path.dirname(t), exist_ok=True)
        os.symlink(os.path.join(ROOT, f), t)
    back = {rel(f): f for f in files}
    kout, jout = os.path.join(W, 'kout'), os.path.join(W, 'jout')
    shutil.rmtree(kout, ignore_errors=True); shutil.rmtree(jout, ignore_errors=True)
    errs = {}
    if any(f.endswith('.kt') for f in files):
        r = sh('java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
               '-jvm-target', '17', '-language-version', '1.6', '-api-version', '1.6', '-classpath', cp, '-d', kout, 'src', cwd=W)
        open(os.path.join(W, 'kotlinc.log'), 'a').write('=== round\n' + r.stdout + r.stderr)
        for m in re.finditer(r'^(?:\S*/)?src/(\S+?\.(?:kt|java)):\d+:\d+: error: (.*)$', r.stdout + r.stderr, re.M):
            errs.setdefault(back[m.group(1)], []).append(m.group(2).replace('unresolved reference: ', 'unresolved '))
        if r.returncode and not errs:
            sys.exit('kotlinc failed:\n' + (r.stdout + r.stderr)[-3000:])
        if errs:
            return errs
    open(os.path.join(W, 'java.txt'), 'w').write('\n'.join(os.path.join(src, rel(f)) for f in files if f.endswith('.java')))
    r = sh('javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW',
           '-d', jout, '-cp', cp + ':' + kout, '@' + os.path.join(W, 'java.txt'))
    open(os.path.join(W, 'javac.log'), 'a').write('=== round\n' + r.stdout + r.stderr)
    lines = (r.stdout + r.stderr).split('\n')
    for i, l in enumerate(lines):
        m = re.match(r'^\S*?/src/(\S+?\.java):\d+: error: (.*)$', l)
        if m:
            msg = re.sub(r'package (\S+) does not exist', r'missing package \1', m.group(2))
            for nxt in lines[i + 1:i + 5]:
                s = re.match(r'\s+symbol:\s+(?:class|variable|method)?\s*(.*)', nxt)
                if s:
                    msg = 'missing ' + s.group(1); break
            errs.setdefault(back[m.group(1)], []).append(msg)
    if r.returncode and not errs:
        sys.exit('javac failed:\n' + (r.stdout + r.stderr)[-3000:])
    return errs

os.makedirs(W, exist_ok=True)
for log in ('kotlinc.log', 'javac.log'):
    open(os.path.join(W, log), 'w').close()
cp = classpath()
files = sorted(os.path.relpath(p, ROOT) for b in ('src/main/java', 'stubs')
               for p in glob.glob(os.path.join(ROOT, b, '**/*.*'), recursive=True) if p.endswith(('.java', '.kt')))
left = {}
while True:
    errs = compile_once(files, cp)
    print(len(files), 'files,', len(errs), 'fail', flush=True)
    if not errs:
        break
    left.update(errs)
    files = [f for f in files if f not in errs]
first = sh('git', 'rev-list', '--max-parents=0', 'HEAD', cwd=ROOT).stdout.split()[-1]
orig = set(sh('git', 'ls-tree', '-r', '--name-only', first, '--', 'src/main/java', cwd=ROOT).stdout.split())
lo = os.path.join(ROOT, 'left-out.txt')
kept = dict(l.rstrip('\n').split('  -- ', 1) for l in open(lo) if not l.startswith('#') and '  -- ' in l)
with open(lo, 'w') as out:
    out.write('# First-commit source files that the build still leaves out, one a line: the path, then why it stays out\n'
              '# (a file newly left out gets its first compile errors; the reason written for a file still left out is kept);\n'
              '# at the end, files added since that wait for left-out files.\n'
              '# tools/select-sources.sh builds every other file under src/main/java and stubs/; tools/left-out.py rewrites this list.\n')
    for f in sorted(left, key=lambda f: (f not in orig, f)):
        if f not in orig:
            print('added since the first commit, left out until what it uses compiles:', f, left[f][:2])
        why = []
        for m in left[f]:
            m = re.sub(r'\s+', ' ', m)[:110]
            if m not in why:
                why.append(m)
        out.write(f'{f}  -- {kept.get(f) or "; ".join(why[:2])}\n')
print('built:', len([f for f in files if f in orig]), 'of', len(orig))
