#!/usr/bin/env python3
"""Keeps build-excludes.txt grouped and writes the README's list of files left out of the build.

Dev-time only (the build never runs it):  python3 tools/excludes.py [--out-list FILE]
build-excludes.txt holds one Ant pattern a line (paths relative to src/main/java; "$$" written
"$$$$"), in sections headed "## <group>: <reason>". Each line is put into a group by what the file
is, read from its path, its imports and the names it uses (not by whether a name of it is reached):
  other-version      another version's copy (kept from the file, or listed in --out-list, one
                     "~/path" a line);
  library-internals  third-party code: library packages, and unnamed/ classes with nothing of the
                     program in them;
  merged-helpers     the program's helpers that the decompiler merged with library internals:
                     they cannot compile against the real libraries; the README names, for each,
                     where its program cases stand;
  not-yet            the rest of the program's own code; the README names, for each file, the
                     classes it needs that are not in the build.
The README section between the two marker lines is rewritten from the file.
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
                          "kotlinx, Koin, AWS, ad, Firebase, CameraX and other SDK code, and the "
                          "internals of libraries served by a stand-in) that the program does not "
                          "call; the real libraries or the stand-ins are used instead. Listed by library: the one whose "
                          "packages and names the file holds most, or, for a file that names none, the one of the "
                          "internals it is joined with"),
    ("merged-helpers", "the program's own helpers that the decompiler merged with library "
                       "internals (cases of one `Helper(int mode, ...)` class): the library cases "
                       "cannot compile against the real libraries, so the class stays out and its "
                       "program cases stand where the note says"),
    ("not-yet", "the program's own code, not brought in yet: it needs the classes named (not in "
                "the build yet) and comes in with their part"),
])
BEGIN, END = "<!-- excludes:begin -->", "<!-- excludes:end -->"
LIBRARY_DIRS = ("androidx/", "kotlinx/", "kotlin/", "org/", "aws/", "com/google/", "okhttp3/", "okio/")

# What marks a file as the program's: an import of the program's packages (the app's R alone is
# not enough: merged library code reads styleables through it), the program's log tags, the app's
# own navigation, layouts and strings, and the class kinds made for the app's layouts and graph.
PROGRAM_IMPORT = re.compile(r"^import\s+(?:minebex\.(?!photoeditor\.layout\.collagemaker\.photo\.grid\.R;)"
                            r"|dev\.|com\.dalnono\.)", re.M)
PROGRAM_TAG = re.compile(r'"TAG_[A-Za-z_]+"')
PROGRAM_RES = re.compile(r"\bR\.(?:id\.(?:action_|fragment|nav_)|layout\.|string\.|navigation\.|raw\.)")
PROGRAM_KIND = re.compile(r"(?:Binding|Args|Directions)$")
PROGRAM_FEATURE = re.compile(r"^(?:Avatar|Collage|Cartoon|Enhance|Premium|Template|Projects?|ShareTo|"
                             r"Gallery|Editor)[A-Z]")
PROGRAM_BINDING = re.compile(r"^(?:Fragment|Item|ListItem|Dialog|BottomSheet|Layout|Activity|Recycler|Include|"
                             r"Stub|Card|Collage|Cartoon|ColorPop|Enhance|Avatar|Premium|Projects?|Settings)\w*Binding$")
# What marks library internals inside a file: imports of SDK internals and of libraries the
# program does not use directly, and the obfuscated zz* members of the Play services SDKs.
LIBRARY_IMPORT = re.compile(
    r"^import\s+(?:(?!kotlin\.jvm\.internal\.)[\w.]*\.internal\.|com\.mbridge|com\.bytedance|com\.facebook\.(?!shimmer)|com\.pgl|"
    r"com\.google\.ads\.mediation|com\.google\.protobuf|com\.google\.crypto|com\.google\.common|"
    r"androidx\.emoji2|kotlinx\.serialization|androidx\.camera\.camera2\.(?:compat|impl)|androidx\.datastore\.core|"
    r"androidx\.navigation\.(?:NavControllerViewModel|fragment\.FragmentNavigator)|org\.koin\.core\.definition|"
    r"androidx\.profileinstaller|kotlin\.collections\.builders|com\.bumptech\.glide\.load\.resource|"
    r"com\.google\.firebase\.(?!remoteconfig\.FirebaseRemoteConfig;?$|analytics)|"
    r"com\.google\.android\.gms\.(?!ads\.(?:AdView|AdRequest|LoadAdError|AdError|AdSize|MobileAds|"
    r"FullScreenContentCallback|nativead\.NativeAd;?$|interstitial|rewarded|appopen)))", re.M)
OBFUSCATED = re.compile(r"\bzz[a-z]{1,3}\b")
WORD = re.compile(r"\b([A-Z][A-Za-z0-9_]*)\b")
JAVA_LANG = set("""String Object Integer Long Boolean Float Double Character Byte Short Math System Thread Runnable
Exception RuntimeException IllegalStateException IllegalArgumentException NullPointerException Throwable Override
Deprecated SuppressWarnings Class Iterable Comparable CharSequence StringBuilder Void Number Enum Error Cloneable
AutoCloseable FunctionalInterface SafeVarargs UnsupportedOperationException IndexOutOfBoundsException
ClassCastException InterruptedException ArithmeticException SecurityException OutOfMemoryError Runtime ThreadLocal
NumberFormatException ClassNotFoundException AssertionError StackTraceElement Appendable IllegalAccessException
InstantiationException NoSuchFieldException NoSuchMethodException CloneNotSupportedException ReflectiveOperationException""".split())


def absent_names(text, all_stems):
    """Types a Java file of the unnamed/ package uses that no file holds (same package, no import)."""
    code = re.sub(r"/\*.*?\*/|//[^\n]*|\"(?:\\.|[^\"\\])*\"", " ", text, flags=re.S)
    imported = set(re.findall(r"^import\s+[\w.$]*?\.(\w+);", code, re.M))
    used = {w for w in WORD.findall(code) if re.search(r"[a-z]", w) and len(w) > 1}
    return sorted(used - imported - all_stems - JAVA_LANG)

# Where the program cases of the merged helpers stand (the screens that needed a case have it
# written in place, each saying which case; the others come with the part that needs them).
CASES = {
    "AppOpenAdCallback": "kind 0 = AppOpenContentCallback (built)",
    "DispatchRunnable": "11 consent-info update, FragmentEntrance's consent step (in place)",
    "RemoteConfigListenerAdapter": "default live-update listener, RemoteConfigManager2 (in place)",
    "DelayedTask": "kind 0 navigate while on the expected destination, the navigation utilities (in place); kind 1 OkHttp",
}
NOT_IN_PLACE = "no built screen needs its program cases yet; they come with their parts"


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


def sources():
    texts = {}
    for d, _, files in os.walk(SRC):
        for f in files:
            p = os.path.relpath(os.path.join(d, f), SRC)
            texts[p] = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
    return texts


def stem(path):
    return os.path.basename(path).rsplit(".", 1)[0]


# Built unnamed/ classes whose names library internals also use with another meaning.
NAME_COLLISIONS = {"PreferencesStore", "DismissListener", "FileNameUtils", "AppContextHolder", "LoadCallback"}
# Plain holders with nothing in them that says whose they are; the program's code names them.
PROGRAM_BY_USE = {
    "unnamed/ImageInfo.java": "AvatarGalleryViewModel reads its imageId and filePath",
    "unnamed/Instance.java": "an object of the avatars' choose-photos PhotoIntent",
    "unnamed/DelayedTask.java": "kind 0 navigates while the expected destination is current (the program's navigation)",
    "unnamed/FullScreenAdCallback.java": "the program's rewarded ad callbacks (RewardedInterstitialHolder, RewardedHolder)",
    "unnamed/EmptyState.java": "an intent object of the home screen",
    "unnamed/InitializeEvent.java": "an intent of the home screen",
    "unnamed/EmptyResult.java": "an intent object of the avatars' gallery",
    "unnamed/EmptyStyle.java": "an intent object of the avatars' gallery",
    "unnamed/SingletonMarker.java": "the share-image screen's intent objects",
}
# Merged statics and helpers whose program part holds nothing that says so by itself.
MERGED_BY_WHAT = {
    "unnamed/BackgroundCallback.kt": "case 0 (the editor background's picture handed to the pick-colour screen) "
                                     "is DiscardCallback code 20, in place; the other case is coroutine internals",
}
# Library internals that name one program class: the notes say which.
LIBRARY_BY_WHAT = {
    "unnamed/InitializationCallbackStub.java": "Google Mobile Ads internals; its one program name is App.sentinel",
    "unnamed/AvatarListWrapper.java": "merged Kotlin collection and process statics",
}


# Which library a library-internals file belongs to: the library whose marks (packages, class and string
# names) the file holds most; a file with none takes the library of the library files that name it.
LIBRARIES = OrderedDict([
    ("AWS SDK (S3 endpoint rules)", r"\baws\b|Endpoint|S3"),
    ("Google Mobile Ads SDK", r"gms\.ads|\bAd[A-Z]\w*|\w+Ad\b|MobileAds|admob|[Aa]d[Uu]nit|[Ii]nterstitial|[Rr]ewarded|"
                              r"[Mm]ediation|ads_|/ads/|\bOmid|[Bb]anner"),
    ("Firebase and Play services", r"[Ff]irebase|gms\.(?!ads)|\bzz[a-z]{1,3}\b|GoogleApi|[Hh]eartbeat|[Ii]nstallation|"
                                   r"[Mm]easurement|RemoteConfig|[Ff]etch|[Ee]ncoder|FieldDescriptor|Transport"),
    ("other ad SDKs (Mintegral, Pangle, Meta)", r"mbridge|bytedance|[Pp]angle|com\.pgl|facebook\.ads"),
    ("UMP consent SDK", r"\bump\b|[Cc]onsent"),
    ("CameraX", r"androidx\.camera|[Cc]amera|CaptureRequest|ImageProxy|SurfaceRequest|UseCase"),
    ("protobuf", r"protobuf|GeneratedMessageLite|CodedOutputStream|WireFormat|[Pp]roto"),
    ("Tink", r"\btink\b|[Kk]eyset|\bAead|[Cc]ipher|Mac\b"),
    ("Guava", r"ListenableFuture|\bFutures\b|Preconditions|Immutable[A-Z]|com\.google\.common"),
    ("Lottie", r"[Ll]ottie|Keyframe"),
    ("Media (ExoPlayer, MediaSession)", r"exoplayer|media3|MediaSession|MediaBrowser|[Pp]layback|Audio"),
    ("Koin", r"[Kk]oin|BeanDefinition|InstanceFactory"),
    ("OkHttp, Okio, Retrofit", r"okhttp|okio|retrofit|\bHttp2?\b|Http[A-Z]\w*|[Hh]eaders|Interceptor"),
    ("Material Components", r"material|MaterialShape|\bChip\b|SearchBar|BottomSheetBehavior"),
    ("Glide", r"[Gg]lide|BitmapPool|ResourceDecoder"),
    ("AndColorPicker", r"andcolorpicker"),
    ("wysaid CGE", r"wysaid"),
    ("kotlinx (coroutines, serialization)", r"kotlinx|[Cc]oroutine|\bFlow\w*|Dispatcher|[Ss]erializ"),
    ("Kotlin standard library", r"\bkotlin\.|Intrinsics|Continuation|\bLazy\b|Unit\.INSTANCE|KClass|Reflection"),
    ("AndroidX", r"androidx|Fragment|RecyclerView|Lifecycle|ViewCompat|WindowInsets|AppCompat|DataStore|Emoji|"
                 r"Navigation|Preference|ProfileInstaller|Startup"),
])
UNATTRIBUTED = "small interfaces and holders that name no library and no program class (only library internals use them)"


def libraries_of(files, texts):
    """The library of each library-internals file (see LIBRARIES)."""
    marks = [(lib, re.compile(rx)) for lib, rx in LIBRARIES.items()]
    result, names = {}, {}
    for f in files:
        text = re.sub(r"^package [^\n]*", "", texts.get(f, ""), flags=re.M) + " " + f.replace("/", ".")
        score = {lib: len(rx.findall(text)) for lib, rx in marks}
        best = max(score, key=score.get)
        result[f] = best if score[best] else None
        names[stem(f)] = f
    words = {f: set(WORD.findall(texts.get(f, ""))) for f in files}
    for _ in range(4):
        for f in [f for f in files if result[f] is None]:
            votes = [result[g] for g in files if g != f and result[g] and
                     (stem(f) in words[g] or stem(g) in words[f])]
            if votes:
                result[f] = max(sorted(set(votes)), key=votes.count)
    return {f: lib or UNATTRIBUTED for f, lib in result.items()}


def classify(path, text, program_names):
    """The group of a file by what it is (other-version is decided by the caller)."""
    if path.startswith(LIBRARY_DIRS):
        return "library-internals"
    if not path.startswith("unnamed/"):
        return "not-yet"
    if path in LIBRARY_BY_WHAT:
        return "library-internals"
    if path in MERGED_BY_WHAT or stem(path) in CASES:
        return "merged-helpers"
    words = set(WORD.findall(text)) - {stem(path)}
    program = (PROGRAM_IMPORT.search(text) or PROGRAM_TAG.search(text) or PROGRAM_RES.search(text)
               or PROGRAM_KIND.search(stem(path)) or PROGRAM_FEATURE.search(stem(path))
               or any(PROGRAM_BINDING.search(w) for w in words)
               or words & program_names or path in PROGRAM_BY_USE)
    if not program:
        return "library-internals"
    if LIBRARY_IMPORT.search(text) or OBFUSCATED.search(text):
        return "merged-helpers"
    return "not-yet"


def sorted_by_hand():
    """tools/sorted-reasons.txt: "group path — reason", one program file a line that was sorted by reading it:
    merged-helpers (where its program cases stand), library-internals (which library), other-version (why)."""
    path = os.path.join(ROOT, "tools/sorted-reasons.txt")
    if not os.path.exists(path):
        return {}
    rows = (l.rstrip("\n").split(" ", 1) for l in open(path, encoding="utf-8") if " — " in l)
    return {p.split(" — ", 1)[0]: (g, p.split(" — ", 1)[1]) for g, p in rows}


def other_reasons():
    """tools/other-version-reasons.txt: "path — reason", one other-version file a line."""
    path = os.path.join(ROOT, "tools/other-version-reasons.txt")
    pairs = (l.rstrip("\n").split(" — ", 1) for l in open(path, encoding="utf-8") if " — " in l)
    return {p: r for p, r in pairs}


def notes(lines, texts):
    """Per file of other-version, merged-helpers and not-yet: why it is out, where its cases stand,
    or the classes it needs."""
    program_stems = {stem(l.replace("$$$$", "$$")) for l, g in lines.items() if g in ("merged-helpers", "not-yet")}
    built_stems = {stem(p) for p in texts if p.replace("$$", "$$$$") not in lines}
    all_stems = {stem(p) for p in texts}
    result = {}
    others = other_reasons()
    by_hand = sorted_by_hand()
    for line, group in lines.items():
        plain = line.replace("$$$$", "$$")
        if plain in by_hand:
            result[line] = by_hand[plain][1]
        elif group == "other-version" and plain in others:
            result[line] = others[plain]
        elif group == "library-internals" and plain in LIBRARY_BY_WHAT:
            result[line] = LIBRARY_BY_WHAT[plain]
        elif group == "merged-helpers":
            result[line] = MERGED_BY_WHAT.get(plain) or CASES.get(stem(plain), NOT_IN_PLACE)
        elif group == "not-yet" and plain in texts:
            names = set(WORD.findall(texts[plain])) - {stem(plain)}
            needs = sorted(n for n in names if n in program_stems and n not in built_stems)
            absent = sorted(set(re.findall(r"^import\s+unnamed\.(\w+)", texts[plain], re.M)) - all_stems)
            if plain.startswith("unnamed/") and plain.endswith(".java"):
                absent = absent_names(texts[plain], all_stems)
            said = needs[:6] + (["…"] if len(needs) > 6 else [])
            if absent:
                said.append(f"{len(absent)} absent helper type{'s' if len(absent) > 1 else ''} ({', '.join(absent[:3])}{', …' if len(absent) > 3 else ''})")
            result[line] = "needs " + ", ".join(said) if said else "needs its part's screens (names them by other, missing names)"
    return result


def main():
    args = sys.argv[1:]
    out_list = set()
    if "--out-list" in args:
        out_list = {l.strip().replace("~/", APP, 1) for l in open(args[args.index("--out-list") + 1]) if l.strip()}
    path = os.path.join(ROOT, "build-excludes.txt")
    lines = read(path)
    texts = sources()
    # The program's class names: its packages' classes and the unnamed/ classes in the build.
    program_names = {stem(p) for p in texts if p.startswith(("minebex/", "dev/", "com/dalnono/")) and
                     re.search(r"(?:Fragment|ViewModel|Adapter|Holder|Intent|Effect|State)$", stem(p))}
    program_names |= {stem(p) for p in texts if p.startswith("unnamed/") and p.replace("$$", "$$$$") not in lines}
    program_names -= NAME_COLLISIONS
    by_hand = sorted_by_hand()
    for line, section in lines.items():
        plain = line.replace("$$$$", "$$")
        if plain in by_hand:
            lines[line] = by_hand[plain][0]
        elif section == "other-version" or plain in out_list:
            lines[line] = "other-version"
        else:
            lines[line] = classify(plain, texts.get(plain, ""), program_names)
    why = notes(lines, texts)
    with open(path, "w", encoding="utf-8") as f:
        f.write("# Sources under src/main/java left out of both compilers (Ant patterns, relative to\n"
                "# src/main/java; \"$$\" is written \"$$$$\"). Grouped by what each file is (tools/excludes.py\n"
                "# keeps the groups and README.md's list). The list shrinks as parts come into the build.\n")
        for g, reason in GROUPS.items():
            if g not in lines.values():
                continue
            f.write(f"\n## {g}: {reason}\n")
            for line in sorted(l for l, s in lines.items() if s == g):
                f.write(line + "\n")
    readme = os.path.join(ROOT, "README.md")
    text = open(readme, encoding="utf-8").read()
    parts = [BEGIN]
    for g, reason in GROUPS.items():
        files = sorted(l for l, s in lines.items() if s == g)
        if not files:
            continue
        parts.append(f"\n### {g} ({len(files)} files)\n\nReason: {reason}.\n")
        groups = [(None, files)]
        if g == "library-internals":
            lib = libraries_of([l.replace("$$$$", "$$") for l in files], texts)
            groups = [(name, [l for l in files if lib[l.replace("$$$$", "$$")] == name])
                      for name in list(LIBRARIES) + [UNATTRIBUTED]]
        for name, some in groups:
            if not some:
                continue
            summary = f"{name} ({len(some)} files)" if name else "files"
            parts.append(f"<details><summary>{summary}</summary>\n\n```")
            parts.extend(l.replace("$$$$", "$$") + (f" — {why[l]}" if l in why else "") for l in some)
            parts.append("```\n\n</details>\n")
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
