#!/usr/bin/env python3
"""Keeps build-excludes.txt grouped and writes the README's list of files left out of the build.

Dev-time only (the build never runs it):  python3 tools/excludes.py [--out-list FILE]
build-excludes.txt holds one Ant pattern a line (paths relative to src/main/java; "$$" written
"$$$$"), in sections headed "## <group>: <reason>". A line with no section yet is put into one:
another version's copy (listed in --out-list, one "~/path" a line), third-party internals
(library packages, and unnamed/ classes that no program file reaches by name), or not brought in
yet. The README section between the two marker lines is rewritten from the file.
"""
import os, re, sys
from collections import OrderedDict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
APP = "minebex/photoeditor/layout/collagemaker/photo/grid/"
GROUPS = OrderedDict([
    ("other-version", "another version's copy of a class the program builds once, or that no "
                      "part of the program reaches (its callers are other copies)"),
    ("library-internals", "third-party library internals (decompiled copies of AndroidX, "
                          "kotlinx, Koin, AWS, ad and Firebase SDK code) that nothing in the "
                          "program calls; the real libraries are used instead"),
    ("not-yet", "the program's own code, not brought in yet: it needs classes of a part that "
                "is not in the build yet, and comes in with that part"),
])
BEGIN, END = "<!-- excludes:begin -->", "<!-- excludes:end -->"


def read(path):
    section, out = None, OrderedDict()
    for line in open(path, encoding="utf-8"):
        line = line.rstrip("\n")
        m = re.match(r"^## ([a-z-]+):", line)
        if m:
            section = m.group(1)
        elif line and not line.startswith("#"):
            out[line] = section
    return out


def reached_unnamed():
    names = {f[:-5] if f.endswith(".java") else f[:-3]: f
             for f in os.listdir(os.path.join(SRC, "unnamed"))}
    texts = {}
    for d, _, files in os.walk(SRC):
        for f in files:
            p = os.path.relpath(os.path.join(d, f), SRC)
            texts[p] = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
    word = re.compile(r"\b([A-Z][A-Za-z0-9_]*)\b")
    todo = [p for p in texts if not p.startswith(("unnamed/", "androidx/", "kotlinx/", "org/", "aws/"))]
    seen = set(todo)
    while todo:
        p = todo.pop()
        for n in set(word.findall(texts[p])):
            q = "unnamed/" + names[n] if n in names else None
            if q and q not in seen:
                seen.add(q)
                todo.append(q)
    return seen


def main():
    args = sys.argv[1:]
    out_list = set()
    if "--out-list" in args:
        out_list = {l.strip().replace("~/", APP, 1) for l in open(args[args.index("--out-list") + 1]) if l.strip()}
    path = os.path.join(ROOT, "build-excludes.txt")
    lines = read(path)
    reached = None
    for line, section in lines.items():
        if section in GROUPS:
            continue
        plain = line.replace("$$$$", "$$")
        if plain in out_list:
            lines[line] = "other-version"
        elif plain.startswith(("androidx/", "kotlinx/", "org/", "aws/")):
            lines[line] = "library-internals"
        elif plain.startswith("unnamed/"):
            reached = reached if reached is not None else reached_unnamed()
            lines[line] = "not-yet" if plain in reached else "library-internals"
        else:
            lines[line] = "not-yet"
    with open(path, "w", encoding="utf-8") as f:
        f.write("# Sources under src/main/java left out of both compilers (Ant patterns, relative to\n"
                "# src/main/java; \"$$\" is written \"$$$$\"). Grouped by reason (tools/excludes.py keeps\n"
                "# the groups and README.md's list). The list shrinks as parts come into the build.\n")
        for g, why in GROUPS.items():
            f.write(f"\n## {g}: {why}\n")
            for line in sorted(l for l, s in lines.items() if s == g):
                f.write(line + "\n")
    readme = os.path.join(ROOT, "README.md")
    text = open(readme, encoding="utf-8").read()
    parts = [BEGIN]
    for g, why in GROUPS.items():
        files = sorted(l.replace("$$$$", "$$") for l, s in lines.items() if s == g)
        parts.append(f"\n### {g} ({len(files)} files)\n\nReason: {why}.\n\n<details><summary>files</summary>\n\n```")
        parts.extend(files)
        parts.append("```\n\n</details>")
    parts.append(END)
    block = "\n".join(parts)
    if BEGIN in text:
        text = text[:text.index(BEGIN)] + block + text[text.index(END) + len(END):]
    else:
        text = text.rstrip("\n") + "\n\n## Files of the first commit left out of the build\n\n" \
               "Paths relative to `src/main/java` (`~` below the program's package root is written out).\n\n" + block + "\n"
    open(readme, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    main()
