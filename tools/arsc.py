"""Reads, relocates and writes Android binary resources (resources.arsc and compiled XML).

Debian's aapt v1 always writes package 0x7f; the feature modules keep the package bytes of their
committed R classes. resources.py builds each module as its own package and this file moves it to
its package byte and type ids, then merges base and modules into one resource table.
"""
import struct

RES_STRING_POOL, RES_TABLE, RES_XML = 0x0001, 0x0002, 0x0003
RES_XML_START_ELEMENT, RES_XML_RESOURCE_MAP = 0x0102, 0x0180
RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC, RES_TABLE_LIBRARY = 0x0200, 0x0201, 0x0202, 0x0203
UTF8_FLAG = 0x100
# Res_value kinds that hold a resource id: reference, attribute, dynamic reference, dynamic attribute.
ID_TYPES = (0x01, 0x02, 0x07, 0x08)
TYPE_STRING = 0x03
FLAG_COMPLEX, FLAG_PUBLIC = 0x0001, 0x0002
SPEC_PUBLIC = 0x40000000
NO_ENTRY = 0xFFFFFFFF


def _chunks(data, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', data, start)
        yield ctype, hsize, start, size
        start += size


# ---------------------------------------------------------------- string pools

def _decode_len8(data, pos):
    n = data[pos]
    if n & 0x80:
        return ((n & 0x7F) << 8) | data[pos + 1], pos + 2
    return n, pos + 1


def _decode_len16(data, pos):
    n = struct.unpack_from('<H', data, pos)[0]
    if n & 0x8000:
        return ((n & 0x7FFF) << 16) | struct.unpack_from('<H', data, pos + 2)[0], pos + 4
    return n, pos + 2


def read_pool(data, start):
    """A string pool as (strings, styles); each style is a list of (name, first, last) spans."""
    _, hsize, size, count, style_count, flags, strings_start, styles_start = struct.unpack_from('<HHIIIIII', data, start)
    offsets = struct.unpack_from('<%dI' % count, data, start + hsize)
    style_offsets = struct.unpack_from('<%dI' % style_count, data, start + hsize + 4 * count)
    strings = []
    for off in offsets:
        pos = start + strings_start + off
        if flags & UTF8_FLAG:
            _, pos = _decode_len8(data, pos)
            n, pos = _decode_len8(data, pos)
            strings.append(data[pos:pos + n].decode('utf-8', 'surrogatepass'))
        else:
            n, pos = _decode_len16(data, pos)
            strings.append(data[pos:pos + 2 * n].decode('utf-16-le', 'surrogatepass'))
    styles = []
    for off in style_offsets:
        pos, spans = start + styles_start + off, []
        while struct.unpack_from('<I', data, pos)[0] != NO_ENTRY:
            spans.append(struct.unpack_from('<III', data, pos))
            pos += 12
        styles.append(spans)
    return strings, styles


def _encode_len8(n):
    return bytes([n]) if n < 0x80 else bytes([0x80 | (n >> 8), n & 0xFF])


def write_pool(strings, styles=()):
    """Encodes a UTF-8 string pool; styles belong to the first len(styles) strings."""
    offsets, blob = [], bytearray()
    for s in strings:
        offsets.append(len(blob))
        raw = s.encode('utf-8', 'surrogatepass')
        blob += _encode_len8(len(s.encode('utf-16-le', 'surrogatepass')) // 2) + _encode_len8(len(raw)) + raw + b'\0'
    while len(blob) % 4:
        blob += b'\0'
    style_offsets, sblob = [], bytearray()
    for spans in styles:
        style_offsets.append(len(sblob))
        for span in spans:
            sblob += struct.pack('<III', *span)
        sblob += struct.pack('<I', NO_ENTRY)
    if styles:
        sblob += struct.pack('<II', NO_ENTRY, NO_ENTRY)
    hsize = 28
    strings_start = hsize + 4 * len(strings) + 4 * len(styles)
    styles_start = strings_start + len(blob) if styles else 0
    size = strings_start + len(blob) + len(sblob)
    head = struct.pack('<HHIIIIII', RES_STRING_POOL, hsize, size, len(strings), len(styles), UTF8_FLAG,
                       strings_start if strings else 0, styles_start)
    return head + struct.pack('<%dI' % len(offsets), *offsets) + struct.pack('<%dI' % len(style_offsets), *style_offsets) + blob + sblob


# ---------------------------------------------------------------- resource table

class Package:
    def __init__(self, pid, name, types, keys, chunks):
        self.id, self.name, self.types, self.keys, self.chunks = pid, name, types, keys, chunks


def read_table(data):
    """Parses resources.arsc into (strings, styles, packages)."""
    _, hsize, _, _ = struct.unpack_from('<HHII', data, 0)
    strings, styles, packages = [], [], []
    for ctype, chsize, start, size in _chunks(data, hsize, len(data)):
        if ctype == RES_STRING_POOL:
            strings, styles = read_pool(data, start)
        elif ctype == RES_TABLE_PACKAGE:
            packages.append(_read_package(data, start, chsize, size))
    return strings, styles, packages


def _read_package(data, start, hsize, size):
    pid = struct.unpack_from('<I', data, start + 8)[0]
    name = data[start + 12:start + 268].decode('utf-16-le').split('\0')[0]
    type_off, _, key_off = struct.unpack_from('<III', data, start + 268)
    types = read_pool(data, start + type_off)[0]
    keys = read_pool(data, start + key_off)[0]
    chunks = []
    for ctype, chsize, cstart, csize in _chunks(data, start + hsize, start + size):
        if ctype == RES_TABLE_TYPE_SPEC:
            tid, _, _, count = struct.unpack_from('<BBHI', data, cstart + 8)
            chunks.append(['spec', tid, list(struct.unpack_from('<%dI' % count, data, cstart + chsize))])
        elif ctype == RES_TABLE_TYPE:
            chunks.append(_read_type(data, cstart, chsize))
    return Package(pid, name, types, keys, chunks)


def _read_type(data, start, hsize):
    tid, flags, _, count, entries_start = struct.unpack_from('<BBHII', data, start + 8)
    config = data[start + 20:start + hsize]
    offsets = struct.unpack_from('<%dI' % count, data, start + hsize)
    entries = []
    for off in offsets:
        if off == NO_ENTRY:
            entries.append(None)
            continue
        pos = start + entries_start + off
        esize, eflags, key = struct.unpack_from('<HHI', data, pos)
        if eflags & FLAG_COMPLEX:
            parent, n = struct.unpack_from('<II', data, pos + 8)
            items = [list(struct.unpack_from('<IHBBI', data, pos + esize + 12 * i)) for i in range(n)]
            entries.append([eflags, key, parent, items])
        else:
            entries.append([eflags, key, list(struct.unpack_from('<HBBI', data, pos + 8))])
    return ['type', tid, flags, config, entries]


def _write_type(tid, flags, config, entries):
    offsets, body = [], bytearray()
    for e in entries:
        if e is None:
            offsets.append(NO_ENTRY)
            continue
        offsets.append(len(body))
        if e[0] & FLAG_COMPLEX:
            body += struct.pack('<HHIII', 16, e[0], e[1], e[2], len(e[3]))
            for item in e[3]:
                body += struct.pack('<IHBBI', *item)
        else:
            body += struct.pack('<HHI', 8, e[0], e[1]) + struct.pack('<HBBI', *e[2])
    hsize = 20 + len(config)
    entries_start = hsize + 4 * len(entries)
    head = struct.pack('<HHIBBHII', RES_TABLE_TYPE, hsize, entries_start + len(body), tid, flags & ~0x01, 0,
                       len(entries), entries_start)
    return head + config + struct.pack('<%dI' % len(offsets), *offsets) + body


def _write_package(p, libraries):
    types, keys = write_pool(p.types), write_pool(p.keys)
    body = bytearray()
    for c in p.chunks:
        if c[0] == 'spec':
            body += struct.pack('<HHIBBHI', RES_TABLE_TYPE_SPEC, 16, 16 + 4 * len(c[2]), c[1], 0, 0, len(c[2]))
            body += struct.pack('<%dI' % len(c[2]), *c[2])
        else:
            body += _write_type(*c[1:])
    if libraries:
        body += struct.pack('<HHII', RES_TABLE_LIBRARY, 12, 12 + 260 * len(libraries), len(libraries))
        for lid, lname in libraries:
            body += struct.pack('<I', lid) + lname.encode('utf-16-le').ljust(256, b'\0')
    hsize = 288
    name = p.name.encode('utf-16-le').ljust(256, b'\0')
    head = struct.pack('<HHII', RES_TABLE_PACKAGE, hsize, hsize + len(types) + len(keys) + len(body), p.id) + name
    head += struct.pack('<IIIII', hsize, len(p.types), hsize + len(types), len(p.keys), 0)
    return head + types + keys + body


def write_table(strings, styles, packages, libraries=()):
    """Writes a resource table; every package gets a library chunk naming `libraries`."""
    pool = write_pool(strings, styles)
    body = b''.join(_write_package(p, list(libraries)) for p in packages)
    return struct.pack('<HHII', RES_TABLE, 12, 12 + len(pool) + len(body), len(packages)) + pool + body


def relocate_package(p, reloc, string_map=None):
    """Moves every resource id in the package through reloc(id), and string values through
    string_map, keeping bag items sorted by their key."""
    def value(v, o):
        if v[o + 2] in ID_TYPES:
            v[o + 3] = reloc(v[o + 3])
        elif v[o + 2] == TYPE_STRING and string_map is not None:
            v[o + 3] = string_map[v[o + 3]]
    for c in p.chunks:
        if c[0] != 'type':
            continue
        for e in c[4]:
            if e is None:
                continue
            if e[0] & FLAG_COMPLEX:
                e[2] = reloc(e[2]) if e[2] else 0
                for item in e[3]:
                    item[0] = reloc(item[0])
                    value(item, 1)
                e[3].sort(key=lambda item: item[0])
            else:
                value(e[2], 0)


def make_public(p):
    for c in p.chunks:
        if c[0] == 'spec':
            c[2] = [f | SPEC_PUBLIC for f in c[2]]
        else:
            for e in c[4]:
                if e is not None:
                    e[0] |= FLAG_PUBLIC


# ---------------------------------------------------------------- compiled XML

def relocate_xml(data, reloc):
    """Returns compiled XML with its resource map and typed attribute values moved through reloc, and
    each element's attributes sorted by resource id again."""
    data = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', data, 0)
    resmap = []
    for ctype, chsize, start, csize in _chunks(data, hsize, size):
        if ctype == RES_XML_RESOURCE_MAP:
            n = (csize - chsize) // 4
            resmap = [reloc(i) for i in struct.unpack_from('<%dI' % n, data, start + chsize)]
            struct.pack_into('<%dI' % n, data, start + chsize, *resmap)
        elif ctype == RES_XML_START_ELEMENT:
            ext = start + chsize
            astart, asize, count, id_i, class_i, style_i = struct.unpack_from('<HHHHHH', data, ext + 8)
            attrs = []
            for i in range(count):
                pos = ext + astart + i * asize
                ns, name, raw, vsize, res0, dtype, vdata = struct.unpack_from('<IIIHBBI', data, pos)
                if dtype in ID_TYPES:
                    vdata = reloc(vdata)
                attrs.append((resmap[name] if name < len(resmap) else 0xFFFFFFFF, i,
                              (ns, name, raw, vsize, res0, dtype, vdata)))
            attrs.sort(key=lambda a: (a[0], a[1]))
            where = {old: new + 1 for new, (_, old, _) in enumerate(attrs)}
            for new, (_, _, a) in enumerate(attrs):
                struct.pack_into('<IIIHBBI', data, ext + astart + new * asize, *a)
            struct.pack_into('<HHH', data, ext + 14, *(where.get(i - 1, 0) for i in (id_i, class_i, style_i)))
    return bytes(data)


def is_xml(data):
    return len(data) > 8 and struct.unpack_from('<HH', data, 0) == (RES_XML, 8)
