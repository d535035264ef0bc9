#!/usr/bin/env python3
"""Build step (generate-sources): the libraries' AARs and the app's resources.

1. Puts each AAR's classes.jar (and libs/*.jar) on the class path: unpacked into target/classes,
   test-scoped ones into target/test-aar-classes.
2. Copies each AAR's res/ to target/lib-res with the text changes Debian's aapt (API 29) needs.
3. Writes src/main/res/values/public.xml: every resource the app defines, or a library defines, that a
   given R.java names, pinned to that id.
4. Links it all with aapt against framework-res.apk: target/resources.ap_ (what Robolectric reads) and the
   R classes of the packages that have no R.java (the project's and the libraries').
5. Writes Robolectric's test_config.properties.
Run from the project's root.
"""
import os, re, shutil, subprocess, sys, zipfile, glob
import retype

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
JAVA = os.path.join(ROOT, "src/main/java")
# the project's packages that use an R class no R.java holds: aapt writes theirs
PROJECT_R = ["com.zallezo.dialog", "com.zallezo.common", "com.zallezo.appcore", "com.zallezo.lottie",
             "com.zallezo.autopilot.srminicard", "com.zallezo.zhttp", "com.raldeno.ampe.lib.widget"]
TYPE_DIRS = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
             "navigation", "raw", "transition", "xml"}


# framework attrs newer than API 29 that the libraries' styleables name: aapt can't link them, so their
# lines are dropped from the res and put back into the generated styleables (SDK 35 resolves them)
LATER_ATTRS = {"ColorStateListItem": ("android_lStar", 0x0101064f)}


def restore_later_attrs(path):
    text = open(path, encoding="utf-8").read()
    for styleable, (name, rid) in LATER_ATTRS.items():
        m = re.search(r"(public static final int\[\] %s\s*=\s*\{)([^}]*)\}" % styleable, text)
        if not m:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        at = sum(1 for v in ids if v < rid)
        ids.insert(at, rid)
        text = text[:m.start(2)] + " " + ", ".join("0x%08x" % v for v in ids) + " " + text[m.end(2):]
        text = re.sub(r"(public static final int %s_\w+\s*=\s*)(\d+);" % styleable,
                      lambda k: k.group(1) + str(int(k.group(2)) + (1 if int(k.group(2)) >= at else 0)) + ";", text)
        text = text.replace("public static final int[] %s" % styleable,
                            "public static final int %s_%s = %d;\n        public static final int[] %s" % (styleable, name, at, styleable), 1)
    open(path, "w", encoding="utf-8").write(text)


def unpack_jars(aar_dir, dest, stamp):
    if os.path.exists(stamp):
        return
    os.makedirs(dest, exist_ok=True)
    for d in sorted(glob.glob(os.path.join(aar_dir, "*"))):
        if d.endswith(".aar"):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if not n.endswith("/") and n != "META-INF/MANIFEST.MF":
                            z.extract(n, dest)
    open(stamp, "w").close()


def version_qualifier(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def copy_lib_res(aar, dest):
    """The text changes aapt1 needs in a library's res (see the README)."""
    src = os.path.join(aar, "res")
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        if version_qualifier(folder) >= 31:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def defined_resources(res_dirs):
    """(type, name) of every resource the res folders define."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            base = folder.split("-")[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if base in TYPE_DIRS:
                    found.add((base, name.split(".")[0]))
                if name.endswith(".xml"):
                    text = open(path, encoding="utf-8", errors="replace").read()
                    if base != "values":
                        for m in re.finditer(r'@\+id/([\w.]+)', text):
                            found.add(("id", m.group(1)))
                    if base == "values":
                        for m in re.finditer(r'<(\w[\w-]*)\s+[^>]*?name="([^"]+)"', text):
                            tag, n = m.group(1), m.group(2)
                            if tag == "item":
                                t = re.search(r'type="(\w+)"', m.group(0))
                                if t:
                                    found.add((t.group(1), n))
                                continue
                            if tag == "public" or n.startswith("android:"):
                                continue
                            tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                                   "eat-comment": None, "enum": "id", "flag": "id"}.get(tag, tag)
                            if tag:
                                found.add((tag, n.replace(".", "_") if tag != "style" else n))
                        for m in re.finditer(r'<attr\b[^>]*?\bname="([^":]+)"', text):
                            found.add(("attr", m.group(1)))
    return found


def pinned_ids():
    """type -> name -> id, from the given R.java files."""
    pins = {}
    for path in glob.glob(os.path.join(JAVA, "**", "R.java"), recursive=True):
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.match(r"\s*public static (?:final )?class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and kind and kind != "styleable":
                pins.setdefault(kind, {})[m.group(1)] = "0x%08x" % int(m.group(2), 0)
    return pins


def write_public(res_dirs, link_res):
    defined = defined_resources(res_dirs)
    styles = {(t, n.replace(".", "_")): n for t, n in defined if t == "style"}
    pins = pinned_ids()
    lines = []
    for kind, names in sorted(pins.items()):
        for name, rid in sorted(names.items(), key=lambda kv: kv[1]):
            if kind == "style":
                if (kind, name) in styles:
                    lines.append(f'  <public type="style" name="{styles[(kind, name)]}" id="{rid}"/>')
            elif (kind, name) in defined:
                lines.append(f'  <public type="{kind}" name="{name}" id="{rid}"/>')
    text = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by build/resources.py: each resource that a given R.java names, at that id. -->\n<resources>\n" + "\n".join(lines) + "\n</resources>\n"
    path = os.path.join(RES, "values", "public.xml")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)
    # the copy aapt links: attr's type id swapped with the one that holds 0x01 (aapt1 wants attr first)
    shutil.rmtree(link_res, ignore_errors=True)
    shutil.copytree(RES, link_res, copy_function=os.link)
    os.remove(os.path.join(link_res, "values", "public.xml"))
    # ids that layouts make with @+id are declared too, so that aapt's public check (made before the
    # layouts are compiled) sees them; those the app's values declare already are left alone
    own = set()
    for f in glob.glob(os.path.join(RES, "values*", "*.xml")):
        own.update(re.findall(r'<item\s+[^>]*?name="([^"]+)"[^>]*?type="id"|<item\s+[^>]*?type="id"[^>]*?name="([^"]+)"', open(f, encoding="utf-8").read()))
    own = {n for pair in own for n in pair if n}
    lib_ids = sorted(n for t, n in defined if t == "id" and n not in own and n in pins.get("id", {}))
    open(os.path.join(link_res, "values", "lib_ids.xml"), "w", encoding="utf-8").write(
        "<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in lib_ids) + "</resources>\n")
    swapped = re.sub(r'id="0x7f([0-9a-f]{2})', lambda m: 'id="0x7f%02x' % retype.SWAP.get(int(m.group(1), 16), int(m.group(1), 16)), text)
    open(os.path.join(link_res, "values", "public.xml"), "w", encoding="utf-8").write(swapped)


def explode(folder):
    """target/aar/*.aar → target/aar/<name>/ (copy-dependencies leaves the archives whole)."""
    for f in glob.glob(os.path.join(folder, "*.aar")):
        d = f[:-4]
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d)


def main():
    explode(os.path.join(T, "aar"))
    explode(os.path.join(T, "aar-test"))
    unpack_jars(os.path.join(T, "aar"), os.path.join(T, "classes"), os.path.join(T, "aar-classes.stamp"))
    main_aars = set(d for d in os.listdir(os.path.join(T, "aar")) if not d.endswith(".aar")) if os.path.isdir(os.path.join(T, "aar")) else set()
    test_only = os.path.join(T, "aar-test-only")
    if os.path.isdir(os.path.join(T, "aar-test")) and not os.path.isdir(test_only):
        os.makedirs(test_only)
        for d in os.listdir(os.path.join(T, "aar-test")):
            if d not in main_aars and not d.endswith(".aar"):
                shutil.copytree(os.path.join(T, "aar-test", d), os.path.join(test_only, d))
    unpack_jars(test_only, os.path.join(T, "test-aar-classes"), os.path.join(T, "test-aar-classes.stamp"))

    lib_res, packages = [], []
    for d in sorted(main_aars):
        aar = os.path.join(T, "aar", d)
        man = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', man).group(1)
        if os.path.exists(os.path.join(aar, "R.txt")) and os.path.getsize(os.path.join(aar, "R.txt")) > 0:
            packages.append(pkg)
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            dest = os.path.join(T, "lib-res", d)
            if not os.path.isdir(dest):
                copy_lib_res(aar, dest)
            lib_res.append(dest)

    link_res = os.path.join(T, "app-res")
    write_public([RES] + lib_res, link_res)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "--extra-packages", ":".join(PROJECT_R + sorted(set(packages)))]
    cmd += ["-S", link_res]
    for r in lib_res:
        cmd += ["-S", r]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    # an R the tree gives is compiled as given; the others get the type ids swapped back
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        if os.path.exists(os.path.join(JAVA, os.path.relpath(path, gen))):
            os.remove(path)
        else:
            retype.patch_java(path)
            restore_later_attrs(path)
    retype.patch_apk(os.path.join(T, "resources.ap_"))

    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_assets={os.path.join(ROOT, 'src/main/assets')}\n")


if __name__ == "__main__":
    main()
