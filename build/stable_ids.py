"""Turns the first commit's R classes (build/R) into an aapt2 --stable-ids file, so each resource keeps its id.
R field names carry '_' where a style name has '.': a style takes the name that src/main/res declares."""
import glob, re, sys
pkg, out = sys.argv[1], sys.argv[2]
styles = {}
for f in glob.glob('src/main/res/values*/*.xml'):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles[name.replace('.', '_')] = name
lines = set()
for f in sorted(glob.glob('build/R/*.java')):
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            name = styles.get(m.group(1), m.group(1)) if kind == 'style' else m.group(1)
            lines.add('%s:%s/%s = 0x%08x' % (pkg, kind, name, int(m.group(2), 0)))
open(out, 'w').write('\n'.join(sorted(lines)) + '\n')
