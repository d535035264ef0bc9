"""Swaps two resource type ids in what aapt wrote.

The given R.java files put `anim` at type 0x01 and `attr` at 0x04, while Debian's aapt1 insists that attr is
the first type ("First type is not attr!"). So aapt links with those two type ids swapped (public.xml's copy in
target/app-res), and this puts them back: in resources.arsc (the type chunks, the type-name pool, every
reference and bag key), in every compiled XML file (resource map and typed values) and in the generated R.java.
"""
import struct, zipfile, os, re

SWAP = {0x01: 0x04, 0x04: 0x01}
APP = 0x7f
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(rid):
    if rid >> 24 == APP and (rid >> 16) & 0xff in SWAP:
        return (rid & 0xff00ffff) | (SWAP[(rid >> 16) & 0xff] << 16)
    return rid


def _u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def _u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def _fix_u32(b, o):
    struct.pack_into("<I", b, o, swap_id(_u32(b, o)))


def _fix_value(b, o):
    """A Res_value at o: size u16, res0 u8, dataType u8, data u32."""
    if b[o + 3] in REF_TYPES:
        _fix_u32(b, o + 4)


def _swap_type_strings(b, pool):
    """Entries i and j of a string pool's offset array trade places (type names are indexed by id - 1)."""
    count = _u32(b, pool + 8)
    start = pool + _u16(b, pool + 2)
    pairs = [(a, c) for a, c in SWAP.items() if a < c]
    for a, c in pairs:
        if a - 1 < count and c - 1 < count:
            oa, oc = start + 4 * (a - 1), start + 4 * (c - 1)
            va, vc = _u32(b, oa), _u32(b, oc)
            struct.pack_into("<I", b, oa, vc)
            struct.pack_into("<I", b, oc, va)


def patch_arsc(b):
    b = bytearray(b)
    o = _u16(b, 2)  # past ResTable_header
    while o < len(b):
        ctype, hsize, size = _u16(b, o), _u16(b, o + 2), _u32(b, o + 4)
        if ctype == 0x0200:
            _patch_package(b, o, hsize, size)
        o += size
    return bytes(b)


def _patch_package(b, pkg, hsize, size):
    if _u32(b, pkg + 8) != APP:
        return
    type_strings = pkg + _u32(b, pkg + 268)
    _swap_type_strings(b, type_strings)
    o = pkg + hsize
    end = pkg + size
    while o < end:
        ctype, chsize, csize = _u16(b, o), _u16(b, o + 2), _u32(b, o + 4)
        if ctype in (0x0201, 0x0202):
            tid = b[o + 8]
            b[o + 8] = SWAP.get(tid, tid)
        if ctype == 0x0201:
            _patch_type(b, o, chsize)
        o += csize


def _patch_type(b, t, hsize):
    flags = b[t + 9]
    count = _u32(b, t + 12)
    entries = t + _u32(b, t + 16)
    offsets = t + hsize
    for i in range(count):
        if flags & 0x01:  # sparse: u16 index, u16 offset/4
            off = _u16(b, offsets + 4 * i + 2) * 4
        else:
            off = _u32(b, offsets + 4 * i)
            if off == 0xffffffff:
                continue
        e = entries + off
        esize, eflags = _u16(b, e), _u16(b, e + 2)
        if eflags & 0x0001:  # complex: parent, count, maps
            _fix_u32(b, e + 8)
            n = _u32(b, e + 12)
            m = e + esize
            for _ in range(n):
                _fix_u32(b, m)
                _fix_value(b, m + 4)
                m += 12
        else:
            _fix_value(b, e + esize)


def patch_xml(b):
    b = bytearray(b)
    o = _u16(b, 2)
    while o < len(b):
        ctype, hsize, size = _u16(b, o), _u16(b, o + 2), _u32(b, o + 4)
        if size == 0:
            break
        if ctype == 0x0180:  # resource map
            for p in range(o + hsize, o + size, 4):
                _fix_u32(b, p)
        elif ctype == 0x0102:  # start element
            ext = o + hsize
            astart, asize, acount = _u16(b, ext + 8), _u16(b, ext + 10), _u16(b, ext + 12)
            for i in range(acount):
                _fix_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:  # CDATA
            _fix_value(b, o + hsize + 4)
        o += size
    return bytes(b)


def patch_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:4] == b"\x03\x00\x08\x00":
                data = patch_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def patch_java(path):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"0x7f([0-9a-f]{2})([0-9a-f]{4})",
                  lambda m: "0x7f%02x%s" % (SWAP.get(int(m.group(1), 16), int(m.group(1), 16)), m.group(2)), text)
    open(path, "w", encoding="utf-8").write(text)
