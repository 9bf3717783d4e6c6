#!/usr/bin/env python3
"""Writes DaggerAppComponent.java in the shape Dagger generates, from the first commit's generated classes.

The R8 build kept Dagger's generated _Factory and _MembersInjector classes but dropped @Module, @Provides and
@Inject from most sources. This reads them back: each X_Factory binds X (its constructor's qualifiers by
position), each Module_MethodFactory binds the module method's return type (its qualifier and scope from the
method), each abstract method of a module (or of its Bindings class) binds its return type to its argument,
module methods that return an epic are contributions to a Set of epics, and SystemComponent's methods are
the dependency component's bindings. Bindings scoped @AppScope (or needing only app-level bindings) live in
DaggerAppComponent, one per app id; the rest live in its AppStageComponent (one per app stage).
Usage (project root): python3 tools/gen-dagger.py   (prints the keys it could not bind)
"""
import os
import re
import sys

SRC = 'src/main/java'
OUT = os.environ.get('DAGGER_OUT', SRC + '/com/brivivel/android/app/dagger/components/DaggerAppComponent.java')
PKG = 'com.brivivel.android.app.dagger'
SCOPES = {'AppScope': 'app', 'AppStageScope': 'stage', 'Singleton': 'app'}
QUALIFIERS = {'AppId', 'AppStageId', 'BriefcaseEventId', 'EventId', 'ForApplication', 'IsSingle', 'Named'}
APP_MODULES = {PKG + '.AppModule', 'com.brivivel.android.app.data.reductor.AppReductorModule',
               'com.brivivel.android.app.data.reductor.FlavorAppReductorModule'}
INSTANCE_MODULES = {PKG + '.AppModule': 'appModule', PKG + '.AppStageModule': 'appStageModule',
                    PKG + '.FlavorAppStageModule': 'flavorAppStageModule'}
SET_TYPES = {'com.brivivel.android.app.data.reductor.AppStageEpic',
             'com.brivivel.android.app.data.reductor.meta.GlobalAppEpic'}
PRIM = {'boolean': 'java.lang.Boolean', 'int': 'java.lang.Integer', 'long': 'java.lang.Long',
        'Boolean': 'java.lang.Boolean', 'Int': 'java.lang.Integer', 'Long': 'java.lang.Long',
        'String': 'java.lang.String', 'Set': 'java.util.Set', 'Map': 'java.util.Map', 'List': 'java.util.List',
        'Integer': 'java.lang.Integer', 'Object': 'java.lang.Object', 'Provider': 'javax.inject.Provider'}

files = {}      # fqn -> path (top-level classes)
for root, _, names in os.walk(SRC):
    for n in names:
        if n.endswith('.java') or n.endswith('.kt'):
            if '.' in n[:n.rindex('.')]:
                continue                       # A.2.kt pieces
            p = os.path.join(root, n)
            fq = p[len(SRC) + 1:p.rindex('.')].replace('/', '.')
            files.setdefault(fq, p)
            if n.endswith('.kt'):                 # a Kotlin file may declare several top-level classes
                t = open(p, encoding='utf-8', errors='replace').read()
                m = re.search(r'^package\s+([\w.]+)', t, re.M)
                for c in re.findall(r'^(?:(?:public|internal|data|sealed|abstract|open|enum|annotation|fun|inline|value)\s+)*'
                                    r'(?:class|object|interface)\s+(\w+)', t, re.M):
                    files.setdefault((m.group(1) + '.' if m else '') + c, p)
texts = {}
JAVA_LANG = {'String', 'Object', 'Boolean', 'Integer', 'Long', 'Double', 'Float', 'Short', 'Byte', 'Character',
             'Void', 'Runnable', 'CharSequence', 'Number', 'Throwable', 'Exception', 'Iterable', 'Comparable', 'Enum'}


def text(path):
    if path not in texts:
        t = open(path, encoding='utf-8', errors='replace').read()
        t = re.sub(r'/\*.*?\*/', lambda m: ' ' * len(m.group(0)), t, flags=re.S)
        t = re.sub(r'//[^\n]*', '', t)
        texts[path] = t
    return texts[path]


def file_ctx(path):
    t = text(path)
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    imps = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', t, re.M):
        imps[m.group(2) or m.group(1).rsplit('.', 1)[1]] = m.group(1)
    return pkg, imps


def resolve_name(name, path):
    """Resolves A or A.B as written in the file at path to a fully qualified name."""
    pkg, imps = file_ctx(path)
    first, _, rest = name.partition('.')
    if first in imps:
        base = imps[first]
    elif pkg + '.' + first in files:
        base = pkg + '.' + first
    elif first in PRIM:
        base = PRIM[first]
    elif first[:1].islower() and '.' in name:
        return name                            # already qualified
    else:
        # a nested class of this file's class, or java.lang
        top = pkg + '.' + os.path.basename(path).rsplit('.', 1)[0]
        if re.search(r'\b(class|interface|object)\s+' + first + r'\b', text(path)):
            base = top + '.' + first
        elif first in JAVA_LANG:
            base = 'java.lang.' + first
        else:
            base = pkg + '.' + first           # an absent class of this package
    return base + ('.' + rest if rest else '')


def norm_type(t, path):
    t = re.sub(r'\?\s*extends\s+', '', t).replace('?', '').replace('@NonNull', '').replace('final ', '')
    t = re.sub(r'\s+', '', t)
    return re.sub(r'[A-Za-z_][\w]*(?:\.[A-Za-z_]\w*)*', lambda m: resolve_name(m.group(0), path), t)


def split_params(s):
    out, depth, cur = [], 0, ''
    for c in s:
        if c in '<([':
            depth += 1
        elif c in '>)]':
            depth -= 1
        if c == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += c
    if cur.strip():
        out.append(cur)
    return [p.strip() for p in out]


def param_list(t, start):
    """Text of the parameter list whose '(' is at index start."""
    depth = 0
    for i in range(start, len(t)):
        if t[i] == '(':
            depth += 1
        elif t[i] == ')':
            depth -= 1
            if depth == 0:
                return t[start + 1:i]
    return ''


def qualifier_of(annots):
    for a in re.findall(r'@(?:field:|param:|set:)?(\w+)', annots):
        if a in QUALIFIERS:
            return a
    return None


def scope_of(annots):
    for a in re.findall(r'@(\w+)', annots):
        if a in SCOPES:
            return SCOPES[a]
    return None


def param_qualifiers(plist):
    return [qualifier_of(p) for p in split_params(plist)]


class Binding:
    def __init__(self, key, kind, expr_fn, deps, scope=None, level=None, src=''):
        self.key, self.kind, self.expr_fn, self.deps, self.scope, self.src = key, kind, expr_fn, deps, scope, src
        self.level = level
        self.name = None


bindings = {}      # explicit: module methods, @Binds, the dependency component, multibound sets
implicit = {}      # classes with a generated X_Factory (an @Inject constructor)
contributions = {}   # element key -> [Binding]
problems = []


def add(b, table=None):
    table = bindings if table is None else table
    if b.key in table:
        problems.append('two bindings for %s: %s and %s' % (b.key, bindings[b.key].src, b.src))
        return
    table[b.key] = b


def key(t, q):
    return t + ('@' + q if q else '')


NAME_QUALIFIERS = {'eventId': 'EventId', 'appId': 'AppId', 'appStageId': 'AppStageId',
                   'briefcaseEventId': 'BriefcaseEventId', 'isSingle': 'IsSingle'}


def named_key(t, q, pname):
    """A String or Boolean is always qualified here: where R8 dropped the qualifier, the name tells it."""
    if q is None and t in ('java.lang.String', 'java.lang.Boolean'):
        q = NAME_QUALIFIERS.get(re.sub(r'Provider$', '', pname))
    return key(t, q)


def create_params(t, cls):
    m = re.search(r'public\s+static\s+\S+\s+create\s*\(', t)
    if not m:
        return None
    return split_params(param_list(t, m.end() - 1))


def provider_types(params, path):
    out = []
    for p in params:
        m = re.match(r'(?:final\s+)?(?:javax\.inject\.)?Provider<(.*)>\s+(\w+)$', p, re.S)
        if m:
            out.append((norm_type(m.group(1), path), m.group(2)))
        else:
            m = re.match(r'(?:final\s+)?(.+?)\s+(\w+)$', p, re.S)
            out.append((norm_type(m.group(1), path), m.group(2)))
    return out


def class_decl(fq):
    """(path, text, index of the declaration) of class fq, nested or not."""
    parts = fq.split('.')
    for i in range(len(parts), 0, -1):
        top = '.'.join(parts[:i])
        if top in files:
            path = files[top]
            t = text(path)
            name = parts[-1]
            m = re.search(r'(?:class|object|interface)\s+' + name + r'\b', t)
            return path, t, (m.start() if m else -1)
    return None, '', -1


def annots_before(t, idx):
    """Annotations written just before index idx (same and preceding lines)."""
    start = t.rfind(';', 0, idx)
    start = max(start, t.rfind('{', 0, idx), t.rfind('}', 0, idx))
    return t[start + 1:idx]


def ctor_qualifiers(fq, n):
    path, t, idx = class_decl(fq)
    if path is None:
        return [None] * n
    name = fq.rsplit('.', 1)[1]
    if path.endswith('.kt'):
        m = re.compile(r'class\s+' + name + r'\b[^({]*?(?:constructor\s*)?\(').search(t, max(idx, 0))
        if m:
            qs = param_qualifiers(param_list(t, m.end() - 1))
            if len(qs) == n:
                return qs
        for m in re.finditer(r'constructor\s*\(', t):
            qs = param_qualifiers(param_list(t, m.end() - 1))
            if len(qs) == n:
                return qs
    else:
        for m in re.finditer(r'\b' + name + r'\s*\(', t):
            before = t[max(0, m.start() - 40):m.start()]
            if re.search(r'\bnew\s+$', before) or re.search(r'[.\w]$', before.rstrip('\n\t ')[-1:] or ' ') and not re.search(r'(public|protected|private|\n|\s)$', before):
                continue
            pl = param_list(t, m.end() - 1)
            qs = param_qualifiers(pl)
            if len(qs) == n and (n == 0 or re.search(r'\w\s+\w', pl)):
                return qs
    return [None] * n


def class_scope(fq):
    path, t, idx = class_decl(fq)
    if idx < 0:
        return None
    return scope_of(annots_before(t, idx))


def factory_type(t, path):
    m = re.search(r'public\s+(?:final\s+)?([\w.<>, ?]+?)\s+get\s*\(\s*\)', t)
    return norm_type(m.group(1), path)


def field_qualifier(owner, field, cap):
    p, t, _ = class_decl(owner)
    if not p:
        return None
    for name in (field, cap, 'm' + cap):
        m = re.search(r'^[ \t]*(?:@[\w:]+(?:\([^)]*\))?\s+)*(?:(?:public|protected|private|internal|final|static|'
                      r'lateinit|open|override)\s+)*(?:[\w.<>, ?]+\s+)?(?:var\s+|val\s+)?' + name + r'\s*[;:=]', t, re.M)
        if m:
            return qualifier_of(annots_before(t, m.start()) + t[m.start():m.end()])
    return None


# --- class factories and module method factories
for fq, path in sorted(files.items()):
    if not fq.endswith('Factory') or not path.endswith('.java'):
        continue
    t = text(path)
    params = create_params(t, fq)
    if params is None:
        continue
    ptypes = provider_types(params, path)
    if fq.endswith('_Factory') and not re.search(r'\bmodule\b', t):
        target = fq[:-len('_Factory')]
        pkg = target.rsplit('.', 1)[0]
        target = pkg + '.' + target.rsplit('.', 1)[1].replace('_', '.')
        ktype = factory_type(t, path)
        fieldq = {}
        for pt, pn in ptypes:
            m = re.search(r'(\w+)_MembersInjector\.inject(\w+)\(\s*instance\s*,\s*(?:DoubleCheck\.lazy\()?' + pn + r'\b', t)
            if m:
                owner = resolve_name(m.group(1) + '_MembersInjector', path)[:-len('_MembersInjector')]
                fieldq[pn] = field_qualifier(owner, m.group(2)[0].lower() + m.group(2)[1:], m.group(2))
        cq = iter(ctor_qualifiers(target, len(ptypes) - len(fieldq)))
        qs = [fieldq[pn] if pn in fieldq else next(cq) for pt, pn in ptypes]
        deps = [named_key(pt, q, pn) for (pt, pn), q in zip(ptypes, qs)]
        add(Binding(key(ktype, None), 'factory', lambda args, fq=fq: '%s.create(%s)' % (fq, ', '.join(args)),
                    deps, class_scope(target), src=fq), implicit)
        continue
    # module method factory
    mm = re.search(r'private\s+final\s+([\w.]+)\s+module\s*;', t)
    if not mm:
        continue
    module = resolve_name(mm.group(1), path)
    if module == PKG + '.SystemModule':
        continue                               # bound through SystemComponent
    mcall = re.search(r'instance\.(\w+)\s*\(', t) or re.search(r'module\.(\w+)\s*\(', t)
    method = mcall.group(1) if mcall else None
    ktype = factory_type(t, path)
    mpath, mt, midx = class_decl(module)
    q, scope, qs = None, None, [None] * (len(ptypes) - 1)
    if mpath and method:
        for m in re.compile(r'\b' + method + r'\s*\(').finditer(mt, max(midx, 0)):
            pre = mt[max(0, m.start() - 6):m.start()]
            if re.search(r'\.\s*$', pre):
                continue
            pl = param_list(mt, m.end() - 1)
            qs2 = param_qualifiers(pl)
            if len(qs2) != len(ptypes) - 1:
                continue
            a = annots_before(mt, m.start())
            q, scope, qs = qualifier_of(a), scope_of(a), qs2
            break
    else:
        problems.append('module method not found for ' + fq)
    deps = [named_key(pt, qq, pn) for (pt, pn), qq in zip(ptypes[1:], qs)]
    b = Binding(key(ktype, q), 'module', lambda args, fq=fq, module=module: '%s.create(%s)' % (
        fq, ', '.join(['@M:' + module] + args)), deps, scope, src=fq)
    b.module = module
    if ktype in SET_TYPES:
        contributions.setdefault(key(ktype, q), []).append(b)
    else:
        add(b)

# --- @Binds: abstract methods of modules and of their Bindings classes
for fq, path in sorted(files.items()):
    t = text(path)
    if not re.search(r'abstract\s+(static\s+)?class\s+(Bindings|\w*Module)\b', t):
        continue
    for m in re.finditer(r'((?:@\w+\s*)*)public\s+abstract\s+([\w.<>, ?]+?)\s+(\w+)\s*\(\s*(?:@\w+\s+)?([\w.<>, ?]+?)\s+\w+\s*\)\s*;', t):
        a = annots_before(t, m.start()) + m.group(1)
        rk = key(norm_type(m.group(2), path), qualifier_of(a))
        ik = key(norm_type(m.group(4), path), None)
        add(Binding(rk, 'binds', lambda args: args[0], [ik], scope_of(a), src=fq + '.' + m.group(3)))

# --- classes whose constructor Dagger would call but whose X_Factory R8 dropped: a binding from the
# constructor itself; an interface with no binding takes its XImpl (the flavor's lost @Binds)
KT_TYPES = {'Boolean': 'java.lang.Boolean', 'Int': 'java.lang.Integer', 'Long': 'java.lang.Long',
            'String': 'java.lang.String', 'Lazy': 'dagger.Lazy'}


def ctor_params(fq):
    """[(normalized type, qualifier, wrapper)] of fq's injectable constructor, or None."""
    path, t, idx = class_decl(fq)
    if idx < 0:
        return None
    name = fq.rsplit('.', 1)[1]
    pls = []
    if path.endswith('.kt'):
        m = re.compile(r'class\s+' + name + r'\b(?:<[^>]*>)?\s*(?:@\w+\s*)*(?:(?:public|internal|private)\s+)?'
                       r'(?:constructor\s*)?\(').match(t, idx)
        if m:
            pls.append(param_list(t, m.end() - 1))
        body = t.find('{', idx)
        for m in re.finditer(r'^\s*(?:@\w+\s*)*constructor\s*\(', t[body:] if body > 0 else '', re.M):
            pls.append(param_list(t, body + m.end() - 1))
    else:
        for m in re.finditer(r'\bpublic\s+' + name + r'\s*\(', t):
            pls.append(param_list(t, m.end() - 1))
    if not pls:
        return [] if not re.search(r'\b(abstract|interface)\b', t[max(0, idx - 30):idx + 10]) else None
    pl = max(pls, key=lambda x: len(split_params(x)))
    out = []
    for prm in split_params(pl):
        q = qualifier_of(prm)
        prm = re.sub(r'@[\w:]+(?:\([^)]*\))?\s*', '', prm)
        if path.endswith('.kt'):
            m = re.match(r'(?:(?:private|public|protected|internal|override)\s+)*(?:va[lr]\s+)?\w+\s*:\s*(.+?)\s*(?:=.*)?$', prm, re.S)
            ty = re.sub(r'\b(Boolean|Int|Long|String|Lazy)\b', lambda x: KT_TYPES[x.group(1)], m.group(1)).rstrip('?')
        else:
            ty = re.match(r'(?:final\s+)?(.+?)\s+\w+$', prm, re.S).group(1)
        nt = norm_type(ty, path)
        wrap = None
        for wname in ('dagger.Lazy', 'javax.inject.Provider'):
            if nt.startswith(wname + '<'):
                wrap, nt = wname, nt[len(wname) + 1:-1]
        out.append((nt, q, wrap))
    return out


def ctor_binding(k):
    if '@' in k:
        return None
    raw = re.sub(r'<.*', '', k)
    params = ctor_params(raw) if (raw in files or class_decl(raw)[0]) else None
    if params is None:
        impl = raw + 'Impl'
        if (impl in files or class_decl(impl)[0]) and k not in bindings:
            b = Binding(k, 'binds', lambda args: args[0], [impl], src=raw + ' -> Impl')
            bindings[k] = b
            problems.append('bound %s to %s (no binding in the tree)' % (k, impl))
            return b
        return None

    def expr(args, raw=raw, params=params):
        vals = []
        for a, (nt, q, wrap) in zip(args, params):
            if wrap == 'dagger.Lazy':
                vals.append('DoubleCheck.lazy(%s)' % a)
            elif wrap:
                vals.append(a)
            else:
                vals.append('(%s) %s.get()' % (re.sub(r'<.*', '', nt), a))
        return '(Provider) () -> new %s(%s)' % (raw, ', '.join(vals))
    b = Binding(k, 'ctor', expr, [key(nt, q) for nt, q, _ in params], class_scope(raw), src=raw + '.<init>')
    implicit[k] = b
    return b


# --- the dependency component
SYSTEM = {'android.content.Context': 'getAppContext', 'com.fasterxml.jackson.databind.ObjectMapper': 'getObjectMapper',
          'android.os.Handler': 'getCommitHandler', 'okhttp3.OkHttpClient': 'getOkHttpClient'}
for t_, meth in SYSTEM.items():
    if meth == 'getAppContext':
        fn = lambda args: ('(Provider) () -> app.util.CommonHelpers.getAppContext2(DaggerAppComponent.this, '
                           '"Cannot return null from a non-@Nullable component method")')
    else:
        fn = lambda args, meth=meth: ('(Provider) () -> Objects.requireNonNull(systemComponent.%s(), '
                                      '"Cannot return null from a non-@Nullable component method")' % meth)
    add(Binding(key(t_, None), 'system', fn, [], level='app', src='SystemComponent.' + meth))
    bindings[key(t_, None)].level = 'app'

for ek, bs in contributions.items():
    sk = 'java.util.Set<%s>' % ek
    add(Binding(sk, 'set', lambda args, n=len(bs): 'SetFactory.builder(%d, 0)%s.build()' % (
        n, ''.join('.addProvider(%s)' % a for a in args)), [], src='set of ' + ek))
    bindings[sk].elements = bs


# --- members injection
def mi_requests(fq):
    """[(key, provider param)] of fq's MembersInjector, or None."""
    path = files.get(fq + '_MembersInjector') or files.get(fq.rsplit('.', 1)[0] + '.' + fq.rsplit('.', 1)[1] + '_MembersInjector')
    if not path:
        return None
    t = text(path)
    params = provider_types(create_params(t, fq), path)
    out = []
    for ptype, pname in params:
        m = re.search(r'(?:(\w+)_MembersInjector\.)?inject(\w+)\(\s*instance\s*,\s*(?:DoubleCheck\.lazy\()?(?:this\.)?' + pname + r'\b', t)
        q = None
        if m:
            owner = resolve_name(m.group(1) + '_MembersInjector', path)[:-len('_MembersInjector')] if m.group(1) else fq
            field = m.group(2)[0].lower() + m.group(2)[1:]
            q = field_qualifier(owner, field, m.group(2))
        out.append((key(ptype, q), pname))
    return out


def superclass(fq):
    path, t, idx = class_decl(fq)
    if idx < 0:
        return None
    m = re.compile(r'(?:class|object)\s+\w+[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()').search(t, idx)
    if not m or t.find('{', idx) < m.start():
        return None
    return resolve_name(m.group(1) or m.group(2), path)


def inject_fields(fq):
    """@Inject fields declared in fq itself: [(name, key, is_kotlin, type text)]."""
    path, t, idx = class_decl(fq)
    out = []
    if not path:
        return out
    for m in re.finditer(r'@Inject\b((?:\s*@[\w:]+(?:\([^)]*\))?)*)\s*(?:(?:public|protected|internal)\s+)?'
                         r'(?:lateinit\s+var\s+(\w+)\s*:\s*([\w.<>, ?]+?)\s*$|([\w.<>, ?]+?)\s+(\w+)\s*;)', t, re.M):
        if m.group(2):
            ft = norm_type(m.group(3), path)
            out.append((m.group(2), key(ft, qualifier_of(m.group(1))), True, ft))
        else:
            ft = norm_type(m.group(4), path)
            out.append((m.group(5), key(ft, qualifier_of(m.group(1))), False, ft))
    return out


# --- targets: the components' inject methods
def inject_targets(comp):
    path = files[PKG + '.components.' + comp]
    t = text(path)
    out = []
    for m in re.finditer(r'void\s+inject\s*\(\s*(?:final\s+)?([\w.]+)\s+\w+\s*\)', t):
        out.append(resolve_name(m.group(1), path))
    provs = []
    for m in re.finditer(r'^\s*([\w.<>, ?]+?)\s+(\w+)\s*\(\s*\)\s*;', t, re.M):
        if m.group(2).startswith('create'):
            continue
        q = qualifier_of(annots_before(t, m.start(1)))
        provs.append((m.group(2), key(norm_type(m.group(1), path), q), m.group(1)))
    return out, provs


stage_targets, stage_provs = inject_targets('AppStageComponent')
_, app_provs = inject_targets('AppComponent')
flavor_targets, flavor_provs = inject_targets('FlavorSpecificAppStageComponent')


def injection_plan(fq):
    """(code lines with {k} placeholders for provider names, requested keys)."""
    reqs = mi_requests(fq)
    if reqs is not None:
        return [('mi', fq, [k for k, _ in reqs])], [k for k, _ in reqs]
    steps, keys = [], []
    sup = superclass(fq)
    chain = []
    while sup and sup in files or (sup and class_decl(sup)[0]):
        r = mi_requests(sup)
        if r is not None:
            steps.append(('mi', sup, [k for k, _ in r]))
            keys += [k for k, _ in r]
            break
        chain.append(sup)
        sup = superclass(sup)
    for c in reversed(chain + [fq]):
        for name, k, kt, ft in inject_fields(c):
            steps.append(('field', name, k, kt, ft))
            keys.append(k)
    return steps, keys


plans = {}
requested = set()
for fq in stage_targets + flavor_targets:
    if not class_decl(fq)[0]:
        problems.append('inject target absent: ' + fq)
        plans[fq] = ([], [])
        continue
    plans[fq] = injection_plan(fq)
    requested.update(plans[fq][1])
for _, t_, _ in stage_provs + flavor_provs:
    requested.add(t_)

# --- resolve the graph. A node is a binding placed in a component: 'app' (DaggerAppComponent, one per app id)
# or 'stage' (its AppStageComponentImpl). Requests from the stage prefer explicit bindings, those from the app
# only take what the app graph can build (as Dagger does: an @Inject class requested from both gets one
# provider in each).
STAGE_MODULES = {PKG + '.AppStageModule', PKG + '.FlavorAppStageModule'}
missing = {}
_capable = {}


def candidates(k):
    cs = [b for b in (bindings.get(k), implicit.get(k)) if b is not None]
    if not cs and not isinstance(k, Binding):
        b = ctor_binding(k)
        if b is not None:
            cs = [b]
    return cs


def app_capable(b):
    if id(b) in _capable:
        return _capable[id(b)]
    _capable[id(b)] = True                     # cycles: assume yes
    ok = b.scope != 'stage' and getattr(b, 'module', None) not in STAGE_MODULES
    if ok:
        for d in deps_of(b):
            if resolve(d, 'app') is None:
                ok = False
                break
    _capable[id(b)] = ok
    return ok


def deps_of(b):
    return b.elements if b.kind == 'set' else b.deps


def resolve(d, ctx):
    if isinstance(d, Binding):
        return d
    cs = candidates(d)
    if ctx == 'stage':
        return cs[0] if cs else None
    for b in cs:
        if app_capable(b):
            return b
    if '@' not in d and bindings.get(d + '@ForApplication'):
        return resolve(d + '@ForApplication', ctx)   # the app's own copy, where a qualifier was lost
    return None


def placement(b, ctx):
    if ctx == 'app':
        return 'app'
    if b.kind == 'system' or b.scope == 'app' or getattr(b, 'module', None) in APP_MODULES:
        return 'app' if app_capable(b) else 'stage'
    return 'stage'


nodes = {}        # (id(binding), ctx) -> node
order = []        # post-order
on_stack = set()
delegated = set()


class Node:
    def __init__(self, b, ctx):
        self.b, self.ctx, self.deps, self.name = b, ctx, [], None


def node(b, ctx, requester):
    ctx = placement(b, ctx)
    if b.scope == 'app' and ctx == 'stage':
        problems.append('@AppScope %s needs stage bindings' % b.key)
    nk = (id(b), ctx)
    if nk in nodes:
        if nk in on_stack:
            delegated.add(nk)
        return nodes[nk]
    n = Node(b, ctx)
    nodes[nk] = n
    on_stack.add(nk)
    for d in deps_of(b):
        db = resolve(d, ctx)
        if db is None:
            missing.setdefault(d, set()).add(b.src)
            n.deps.append(None)
        else:
            n.deps.append(node(db, ctx, b))
    on_stack.discard(nk)
    order.append(n)
    return n


def request(k, who):
    b = resolve(k, 'stage')
    if b is None:
        missing.setdefault(k, set()).add(who)
        return None
    return node(b, 'stage', None)


counter = {}


def pname(n):
    if n.name is None:
        b = n.b
        base = re.sub(r'[^A-Za-z0-9]', '', (b.key.split('@')[0].split('<')[0].rsplit('.', 1)[-1]))
        if b.kind == 'module' and b.src:
            base = b.src.rsplit('.', 1)[1].split('_')[-1][:-len('Factory')]
        elif b.kind == 'set':
            base = 'setOf' + re.sub(r'[^A-Za-z0-9]', '', b.key.split('<')[1].rstrip('>').rsplit('.', 1)[-1])
        if '@' in b.key:
            base = b.key.split('@')[1] + base
        base = base[0].lower() + base[1:] + 'Provider'
        c = counter.get(base, 0)
        counter[base] = c + 1
        n.name = base + (str(c + 1) if c else '')
    return n.name


def ref(n, from_ctx, d=None):
    if n is None:
        return '(Provider) () -> { throw new IllegalStateException("no binding for %s"); }' % d
    return pname(n) if n.ctx == from_ctx else 'DaggerAppComponent.this.' + pname(n)


module_fields = {}


def module_ref(mod):
    if mod in INSTANCE_MODULES:
        return INSTANCE_MODULES[mod]
    if mod not in module_fields:
        f = ''.join(x for x in mod.split('.') if x[:1].isupper())
        f = f[0].lower() + f[1:]
        module_fields[mod] = f if f.endswith('Module') else f + 'Module'
    return 'DaggerAppComponent.this.' + module_fields[mod]


def emit_node(n, lines):
    b = n.b
    args = [ref(dn, n.ctx, d) for dn, d in zip(n.deps, deps_of(b))]
    e = b.expr_fn(args)
    e = re.sub(r'@M:([\w.]+)', lambda m: module_ref(m.group(1)), e)
    if b.scope:
        e = 'DoubleCheck.provider(%s)' % e
    if (id(b), n.ctx) in delegated:
        lines.append('    DelegateFactory.setDelegate(this.%s, %s);' % (pname(n), e))
    else:
        lines.append('    this.%s = %s;' % (pname(n), e))


plans_nodes = {}
for fq in stage_targets + flavor_targets:
    plans_nodes[fq] = [request(k, fq) for k in plans[fq][1]]
prov_nodes = {}
for meth, t_, _ in stage_provs + flavor_provs:
    prov_nodes[meth] = request(t_, 'AppStageComponent.' + meth)
app_prov_nodes = {}
for meth, t_, _ in app_provs:
    b = resolve(t_, 'app')
    if b is None:
        missing.setdefault(t_, set()).add('AppComponent.' + meth)
    else:
        app_prov_nodes[meth] = node(b, 'app', None)
app_init, stage_init = [], []
for n in order:
    pname(n)
for nk in sorted(delegated, key=lambda nk: pname(nodes[nk])):
    n = nodes[nk]
    (app_init if n.ctx == 'app' else stage_init).append('    this.%s = new DelegateFactory();' % pname(n))
for n in order:
    emit_node(n, app_init if n.ctx == 'app' else stage_init)
used = order


def dep_expr(k, lv):
    b = resolve(k, 'stage')
    if b is None:
        return ref(None, lv, k)
    return ref(nodes[(id(b), placement(b, 'stage'))], lv)


def inject_body(fq, lv, indent='      '):
    steps, _ = plans[fq]
    out = []
    for s in steps:
        if s[0] == 'mi':
            out.append(indent + '%s_MembersInjector.create(%s).injectMembers(instance);' % (
                s[1], ', '.join(dep_expr(k, lv) for k in s[2])))
        else:
            _, name, k, is_kt, ft = s
            val = '(%s) %s.get()' % (re.sub(r'<.*', '', ft), dep_expr(k, lv))
            if is_kt:
                out.append(indent + 'instance.set%s(%s);' % (name[0].upper() + name[1:], val))
            else:
                out.append(indent + 'instance.%s = %s;' % (name, val))
    return out


L = []
w = L.append
w('package com.brivivel.android.app.dagger.components;')
w('')
w('import com.brivivel.android.app.dagger.AppModule;')
w('import com.brivivel.android.app.dagger.AppStageModule;')
w('import com.brivivel.android.app.dagger.FlavorAppStageModule;')
w('')
w('import dagger.internal.DelegateFactory;')
w('import dagger.internal.DoubleCheck;')
w('import dagger.internal.Preconditions;')
w('import dagger.internal.SetFactory;')
w('')
w('import java.util.Objects;')
w('')
w('import javax.inject.Provider;')
w('')
w('/**')
w(' * The app graph of one app id (AppModule and the app-wide store), over the process-wide SystemComponent;')
w(' * plus() opens the graph of one app stage (AppStageModule, one per app and event).')
w(' * Written by tools/gen-dagger.py from the _Factory and _MembersInjector classes.')
w(' */')
w('@SuppressWarnings({"unchecked", "rawtypes"})')
w('public final class DaggerAppComponent implements AppComponent {')
w('  private final SystemComponent systemComponent;')
w('')
w('  private final AppModule appModule;')
w('')
body_app = []
for n in used:
    if n.ctx == 'app':
        body_app.append('  private Provider %s;' % pname(n))
mods = sorted(set(re.findall(r'DaggerAppComponent\.this\.(\w+Module\w*|\w+Epics\w*)', '\n'.join(app_init + stage_init))))
for mod, f in sorted(module_fields.items()):
    w('  private final %s %s = new %s();' % (mod, f, mod))
w('')
L += body_app
w('')
w('  private DaggerAppComponent(Builder builder) {')
w('    this.systemComponent = builder.systemComponent;')
w('    this.appModule = builder.appModule;')
w('    initialize();')
w('  }')
w('')
w('  public static Builder builder() {')
w('    return new Builder();')
w('  }')
w('')
w('  /** The dependency component, for the context provider (CommonHelpers.getAppContext2). */')
w('  public static SystemComponent getContextProvider(DaggerAppComponent component) {')
w('    return component.systemComponent;')
w('  }')
w('')
w('  private void initialize() {')
L += [l.replace('    this.', '    this.') for l in app_init]
w('  }')
w('')
for meth, t_, raw in app_provs:
    rt = re.sub(r'[A-Za-z_]\w*(?:\.\w+)*', lambda m: resolve_name(m.group(0), files[PKG + '.components.AppComponent']) if m.group(0)[0].isupper() else m.group(0), raw)
    w('  @Override')
    w('  public %s %s() {' % (rt, meth))
    w('    return (%s) %s.get();' % (re.sub(r'<.*', '', rt), ref(app_prov_nodes.get(meth), 'app', t_)))
    w('  }')
    w('')
w('  @Override')
w('  public AppStageComponent plus(AppStageModule appStageModule) {')
w('    return new AppStageComponentImpl(appStageModule);')
w('  }')
w('')
w('  public static final class Builder {')
w('    private SystemComponent systemComponent;')
w('')
w('    private AppModule appModule;')
w('')
w('    private Builder() {}')
w('')
w('    public Builder systemComponent(SystemComponent systemComponent) {')
w('      this.systemComponent = Objects.requireNonNull(systemComponent);')
w('      return this;')
w('    }')
w('')
w('    public Builder appModule(AppModule appModule) {')
w('      this.appModule = Objects.requireNonNull(appModule);')
w('      return this;')
w('    }')
w('')
w('    public AppComponent build() {')
w('      Preconditions.checkBuilderRequirement(systemComponent, SystemComponent.class);')
w('      Preconditions.checkBuilderRequirement(appModule, AppModule.class);')
w('      return new DaggerAppComponent(this);')
w('    }')
w('  }')
w('')
w('  private final class AppStageComponentImpl implements AppStageComponent {')
w('    private final AppStageModule appStageModule;')
w('')
w('    private final FlavorAppStageModule flavorAppStageModule;')
w('')
for n in used:
    if n.ctx == 'stage':
        w('    private Provider %s;' % pname(n))
w('')
w('    private AppStageComponentImpl(AppStageModule appStageModule) {')
w('      this.appStageModule = Objects.requireNonNull(appStageModule);')
w('      this.flavorAppStageModule = new FlavorAppStageModule();')
w('      initialize();')
w('    }')
w('')
w('    private void initialize() {')
L += ['  ' + l for l in stage_init]
w('    }')
for meth, t_, raw in stage_provs:
    w('')
    w('    @Override')
    rt = re.sub(r'[A-Za-z_]\w*(?:\.\w+)*', lambda m: resolve_name(m.group(0), files[PKG + '.components.AppStageComponent']) if m.group(0)[0].isupper() else m.group(0), raw)
    w('    public %s %s() {' % (rt, meth))
    w('      return (%s) %s.get();' % (re.sub(r'<.*', '', rt), dep_expr(t_, 'stage')))
    w('    }')
w('')
w('    @Override')
w('    public FlavorSpecificAppStageComponent createFlavourAppComponent() {')
w('      return new FlavorSpecificAppStageComponentImpl();')
w('    }')
for fq in stage_targets:
    w('')
    w('    @Override')
    w('    public void inject(%s instance) {' % fq)
    L += inject_body(fq, 'stage')
    w('    }')
w('')
w('    private final class FlavorSpecificAppStageComponentImpl implements FlavorSpecificAppStageComponent {')
for fq in flavor_targets:
    w('')
    w('      @Override')
    w('      public void inject(%s instance) {' % fq)
    L += inject_body(fq, 'stage', '        ')
    w('      }')
w('    }')
w('  }')
w('}')
src = '\n'.join(L) + '\n'
src = src.replace('DaggerAppComponent.this.appModule', 'appModule')
open(OUT, 'w').write(src)
for p in problems:
    print('note:', p)
for k in sorted(missing, key=str):
    print('unbound:', k, '<-', ', '.join(sorted(missing[k])))
print('%d providers (%d app, %d stage), %d delegated; %d lines written to %s' % (
    len(used), sum(1 for n in used if n.ctx == 'app'), sum(1 for n in used if n.ctx == 'stage'),
    len(delegated), len(L), OUT))
