# Writes stubs/java/com/shopify/buy3/Storefront.java from schema.py: python3 stubs/storefront-gen/gen.py <output>
import os
import sys
__file__ = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'schema.py')
exec(open(__file__).read())

def base(t):
    return t.replace('[', '').replace(']', '').replace('!', '')

def is_list(t):
    return t.startswith('[')

def kind(name):
    if name in SCALARS: return 'scalar'
    if name in ENUMS: return 'enum'
    if name in INTERFACES: return 'interface'
    if name in INPUTS: return 'input'
    return 'object'

def jtype(t):
    b = base(t)
    j = SCALARS.get(b, b)
    return 'List<%s>' % j if is_list(t) else j

def cap(s):
    return s[0].upper() + s[1:]

def fields_of(name):
    if name in INTERFACES:
        return list(INTERFACES[name]['fields'])
    o = OBJECTS[name]
    fs = []
    if o.get('node'):
        fs.append(('id', 'ID'))
    for i in o.get('implements', []):
        for f in INTERFACES[i]['fields']:
            if f[0] not in [x[0] for x in fs]:
                fs.append(f)
    fs += [f for f in o['fields'] if f[0] not in [x[0] for x in fs]]
    return sorted(fs, key=lambda f: f[0])

def implementors(iface):
    res = [n for n, o in OBJECTS.items() if iface in o.get('implements', [])]
    if iface == 'Node':
        res = [n for n, o in OBJECTS.items() if o.get('node')]
    return sorted(res)

out = []
def w(s=''):
    out.append(s)

# -------- argument serialisation
counter = [0]
def ser(t, expr, ind):
    b = base(t)
    k = kind(b)
    p = ' ' * ind
    if is_list(t):
        counter[0] += 1
        n = counter[0]
        w(p + "_queryBuilder.append('[');")
        w(p + '{')
        w(p + '    String listSeperator%d = "";' % n)
        w(p + '    for (%s item%d : %s) {' % (jtype(b), n, expr))
        w(p + '        _queryBuilder.append(listSeperator%d);' % n)
        w(p + '        listSeperator%d = ",";' % n)
        ser(b, 'item%d' % n, ind + 8)
        w(p + '    }')
        w(p + '}')
        w(p + "_queryBuilder.append(']');")
    elif k == 'scalar' and SCALARS[b] in ('String', 'ID'):
        w(p + 'Query.appendQuotedString(_queryBuilder, %s.toString());' % expr)
    elif k == 'input':
        w(p + '%s.appendTo(_queryBuilder);' % expr)
    else:
        w(p + '_queryBuilder.append(%s);' % (expr + '.toString()' if k == 'enum' else expr))

# -------- query builders
def gen_query(name):
    is_iface = name in INTERFACES
    o = INTERFACES[name] if is_iface else OBJECTS[name]
    q = name + 'Query'
    w('    public interface %sDefinition {' % q)
    w('        void define(%s _queryBuilder);' % q)
    w('    }')
    w()
    w('    public static class %s extends Query<%s> {' % (q, q))
    w('        %s(StringBuilder _queryBuilder) {' % q)
    w('            super(_queryBuilder);')
    if is_iface:
        w('            startField("__typename");')
    if o.get('node') or name == 'Node':
        w('            startField("id");')
    w('        }')
    qfields = list(o['fields'])
    for i in o.get('implements', []):
        qfields += [f for f in INTERFACES[i]['fields'] if f[0] not in [x[0] for x in qfields]]
    for f in sorted(qfields, key=lambda f: f[0]):
        fname, ftype = f[0], f[1]
        args = f[2] if len(f) > 2 else []
        if name == 'Node' and fname == 'id':
            continue
        b = base(ftype)
        k = kind(b)
        req = [(a, t) for a, t in args if t.endswith('!')]
        opt = [(a, t) for a, t in args if not t.endswith('!')]
        sub = k in ('object', 'interface')
        params = ['%s %s' % (jtype(t.rstrip('!')), a) for a, t in req]
        A = cap(fname) + 'Arguments'
        if opt:
            w()
            w('        public class %s extends Arguments {' % A)
            w('            %s(StringBuilder _queryBuilder) {' % A)
            w('                super(_queryBuilder, %s);' % ('false' if req else 'true'))
            w('            }')
            for a, t in opt:
                w()
                w('            public %s %s(%s value) {' % (A, a, jtype(t)))
                w('                if (value != null) {')
                w('                    startArgument("%s");' % a)
                ser(t, 'value', 20)
                w('                }')
                w('                return this;')
                w('            }')
            w('        }')
            w()
            w('        public interface %sDefinition {' % A)
            w('            void define(%s args);' % A)
            w('        }')
            w()
            w('        public %s %s(%s) {' % (q, fname, ', '.join(params + (['%sQueryDefinition queryDef' % b] if sub else []))))
            w('            return %s(%s);' % (fname, ', '.join([a for a, t in req] + ['args -> {}'] + (['queryDef'] if sub else []))))
            w('        }')
            params = params + ['%sDefinition argsDef' % A]
        if sub:
            params = params + ['%sQueryDefinition queryDef' % b]
        if not args and not sub:
            w('        public %s %s() { startField("%s"); return this; }' % (q, fname, fname))
            continue
        w()
        w('        public %s %s(%s) {' % (q, fname, ', '.join(params)))
        w('            startField("%s");' % fname)
        for i, (a, t) in enumerate(req):
            w('            _queryBuilder.append("%s%s:");' % ('(' if i == 0 else ',', a))
            ser(t.rstrip('!'), a, 12)
        if req and not opt:
            w("            _queryBuilder.append(')');")
        if opt:
            w('            %s args = new %s(_queryBuilder);' % (A, A))
            w('            argsDef.define(args);')
            w('            %s.end(args);' % A)
        if sub:
            w("            _queryBuilder.append('{');")
            w('            queryDef.define(new %sQuery(_queryBuilder));' % b)
            w("            _queryBuilder.append('}');")
        w('            return this;')
        w('        }')
    if is_iface:
        frags = o.get('fragments') or implementors(name)
        for impl in frags:
            w()
            w('        public %s on%s(%sQueryDefinition queryDef) {' % (q, impl, impl))
            w('            startInlineFragment("%s");' % impl)
            w('            queryDef.define(new %sQuery(_queryBuilder));' % impl)
            w("            _queryBuilder.append('}');")
            w('            return this;')
            w('        }')
    if name in ('QueryRoot', 'Mutation'):
        w()
        w('        public String toString() {')
        w('            return _queryBuilder.toString();')
        w('        }')
    w('    }')
    w()

# -------- responses
def parse_expr(t, src):
    b = base(t)
    k = kind(b)
    if k == 'scalar':
        j = SCALARS[b]
        if j == 'ID':
            return 'new ID(jsonAsString(%s, key))' % src
        return 'jsonAs%s(%s, key)' % ({'String': 'String', 'Boolean': 'Boolean', 'Integer': 'Integer', 'Double': 'Double'}[j], src)
    if k == 'enum':
        return '%s.fromGraphQl(jsonAsString(%s, key))' % (b, src)
    if k == 'interface':
        return 'Unknown%s.create(jsonAsObject(%s, key))' % (b, src)
    return 'new %s(jsonAsObject(%s, key))' % (b, src)

def gen_parse_ctor(cls, fs):
    w('        public %s(JsonObject fields) throws SchemaViolationError {' % cls)
    w('            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {')
    w('                String key = field.getKey();')
    w('                JsonElement value = field.getValue();')
    w('                switch (getFieldName(key)) {')
    groups = {}
    for f in fs:
        fname, ft = f[0], f[1]
        key = ('list', ft) if is_list(ft) else parse_expr(ft, 'value')
        groups.setdefault(key, []).append(fname)
    for key, names in groups.items():
        cases = ' '.join('case "%s":' % n for n in names)
        if key[0] != 'list':
            w('                    %s responseData.put(key, value.isJsonNull() ? null : %s); break;' % (cases, key))
            continue
        w('                    ' + cases + ' {')
        if key[0] == 'list':
            ft = key[1]
            w('                        %s list1 = null;' % jtype(ft))
            w('                        if (!value.isJsonNull()) {')
            w('                            list1 = new ArrayList<>();')
            w('                            for (JsonElement element1 : jsonAsArray(value, key)) {')
            w('                                list1.add(element1.isJsonNull() ? null : %s);' % parse_expr(base(ft), 'element1'))
            w('                            }')
            w('                        }')
            w('                        responseData.put(key, list1);')
        else:
            w('                        responseData.put(key, field.getValue().isJsonNull() ? null : %s);' % key)
        w('                        break;')
        w('                    }')
    w('                    case "__typename": responseData.put(key, jsonAsString(value, key)); break;')
    w('                    default: throw new SchemaViolationError(this, key, value);')
    w('                }')
    w('            }')
    w('        }')

def gen_getters(cls, fs, setters):
    w()
    for f in fs:
        fname, ft = f[0], f[1]
        w('        public %s get%s() { return (%s) get("%s"); }' % (jtype(ft), cap(fname), jtype(ft), fname))
        if setters:
            w()
            w('        public %s set%s(%s arg) {' % (cls, cap(fname), jtype(ft)))
            w('            optimisticData.put(getKey("%s"), arg);' % fname)
            w('            return this;')
            w('        }')

def gen_unwraps(fs):
    w()
    w('        public boolean unwrapsToObject(String key) {')
    w('            switch (getFieldName(key)) {')
    objs = [f[0] for f in fs if kind(base(f[1])) in ('object', 'interface')]
    if objs:
        w('                ' + ' '.join('case "%s":' % n for n in objs) + ' return true;')
    w('                default: return false;')
    w('            }')
    w('        }')

def gen_response(name):
    o = OBJECTS[name]
    fs = fields_of(name)
    impl = list(o.get('implements', [])) + (['Node'] if o.get('node') else [])
    w('    public static class %s extends AbstractResponse<%s>%s {' % (name, name, (' implements ' + ', '.join(impl)) if impl else ''))
    w('        public %s() {' % name)
    w('        }')
    w()
    gen_parse_ctor(name, fs)
    w()
    w('        public String getGraphQlTypeName() {')
    w('            return "%s";' % name)
    w('        }')
    gen_getters(name, fs, o.get('setters'))
    gen_unwraps(fs)
    w('    }')
    w()

def gen_interface(name):
    fs = fields_of(name)
    ext = ' extends com.shopify.graphql.support.Node' if name == 'Node' else ''
    w('    public interface %s%s {' % (name, ext))
    w('        String getGraphQlTypeName();')
    for f in fs:
        w()
        w('        %s get%s();' % (jtype(f[1]), cap(f[0])))
    w('    }')
    w()
    u = 'Unknown' + name
    w('    public static class %s extends AbstractResponse<%s> implements %s {' % (u, u, name))
    w('        public %s() {' % u)
    w('        }')
    w()
    gen_parse_ctor(u, fs)
    w()
    w('        public static %s create(JsonObject fields) throws SchemaViolationError {' % name)
    w('            String typeName = fields.getAsJsonPrimitive("__typename").getAsString();')
    w('            switch (typeName) {')
    for i in implementors(name):
        w('                case "%s": {' % i)
        w('                    return new %s(fields);' % i)
        w('                }')
    w('                default: {')
    w('                    return new %s(fields);' % u)
    w('                }')
    w('            }')
    w('        }')
    w()
    w('        public String getGraphQlTypeName() {')
    w('            return (String) get("__typename");')
    w('        }')
    gen_getters(u, fs, False)
    gen_unwraps(fs)
    w('    }')
    w()

def gen_enum(name):
    vals = ENUMS[name]
    w('    public enum %s {' % name)
    for i in range(0, len(vals), 12):
        w('        ' + ', '.join(vals[i:i + 12]) + ',')
    w('        UNKNOWN_VALUE;')
    w()
    w('        public static %s fromGraphQl(String value) {' % name)
    w('            if (value == null) {')
    w('                return null;')
    w('            }')
    w('            for (%s code : values()) {' % name)
    w('                if (code != UNKNOWN_VALUE && code.name().equals(value)) {')
    w('                    return code;')
    w('                }')
    w('            }')
    w('            return UNKNOWN_VALUE;')
    w('        }')
    w()
    w('        public String toString() {')
    w('            return this == UNKNOWN_VALUE ? "" : name();')
    w('        }')
    w('    }')
    w()

def gen_input(name):
    fs = INPUTS[name]
    req = [(a, t.rstrip('!')) for a, t in fs if t.endswith('!')]
    opt = [(a, t) for a, t in fs if not t.endswith('!')]
    w('    public static class %s implements Serializable {' % name)
    for a, t in req:
        w('        private %s %s;' % (jtype(t), a))
    if req:
        w()
    for a, t in opt:
        w('        private Input<%s> %s = Input.undefined();' % (jtype(t), a))
    if opt:
        w()
    w('        public %s(%s) {' % (name, ', '.join('%s %s' % (jtype(t), a) for a, t in req)))
    for a, t in req:
        w('            this.%s = %s;' % (a, a))
    w('        }')
    for a, t in req:
        w()
        w('        public %s get%s() {' % (jtype(t), cap(a)))
        w('            return %s;' % a)
        w('        }')
    for a, t in opt:
        w()
        w('        public %s get%s() {' % (jtype(t), cap(a)))
        w('            return %s.getValue();' % a)
        w('        }')
        w()
        w('        public %s set%s(%s %s) {' % (name, cap(a), jtype(t), a))
        w('            this.%s = Input.optional(%s);' % (a, a))
        w('            return this;')
        w('        }')
    w()
    w('        public void appendTo(StringBuilder _queryBuilder) {')
    w('            String separator = "";')
    w("            _queryBuilder.append('{');")
    for a, t in req:
        w()
        w('            _queryBuilder.append(separator);')
        w('            separator = ",";')
        w('            _queryBuilder.append("%s:");' % a)
        ser(t, a, 12)
    for a, t in opt:
        w()
        w('            if (this.%s.isDefined()) {' % a)
        w('                _queryBuilder.append(separator);')
        w('                separator = ",";')
        w('                _queryBuilder.append("%s:");' % a)
        w('                if (%s.getValue() != null) {' % a)
        ser(t, '%s.getValue()' % a, 20)
        w('                } else {')
        w('                    _queryBuilder.append("null");')
        w('                }')
        w('            }')
    w()
    w("            _queryBuilder.append('}');")
    w('        }')
    w('    }')
    w()

w('''// Stands in for the Shopify Mobile Buy SDK's generated Storefront classes (com.shopify.buy3.Storefront,
// Storefront API 2020-10), which no registry here serves: the subset of types, fields, arguments, inputs
// and enums the app selects or reads, in the generated form on com.shopify.graphql.support. The query
// classes write GraphQL text; the response classes parse a reply's JSON.
package com.shopify.buy3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.SchemaViolationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Storefront {
    public static QueryRootQuery query(QueryRootQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("mutation{");
        MutationQuery query = new MutationQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }
''')
names = sorted(set(OBJECTS) | set(INTERFACES) | set(INPUTS) | set(ENUMS))
for n in names:
    if n in ENUMS: gen_enum(n)
    elif n in INPUTS: gen_input(n)
    elif n in INTERFACES:
        gen_query(n); gen_interface(n)
    else:
        gen_query(n); gen_response(n)
while out and out[-1] == '':
    out.pop()
w('}')
open(sys.argv[1], 'w').write('\n'.join(out) + '\n')
