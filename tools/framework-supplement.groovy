// framework-supplement.groovy: builds the "API 30-35 supplement" (see /work/shared/BUILD-NOTES.md, Resources).
// aapt v1 links against framework-res.apk (API 29), which lacks android:lStar, @android:color/system_* etc.
// This script reads every public resource of android.R (from Robolectric's android-all jar, API 35) that
// framework-res.apk does not have, gives each a dummy definition and its real id (res/values/public.xml),
// and builds with aapt (-x, no -I) a package named "android" (id 0x01) to pass as an extra -I when linking.
// Evaluating this file returns a Closure (File androidAllJar, File frameworkApk, File workDir) -> File apk.
// Left out: xml and menu (no values/ alias form; android.R has no public xml/menu entries), R.styleable, and
// ids outside a class's usual type byte (API 35's 4 flagged attrs at 0x01b7xxxx). Other file types become @null aliases.
// Both -I orders link; only `-I <this apk> -I framework-res.apk` lets aapt see lStar's float format.

import java.lang.reflect.Modifier

def aapt = { List<String> args ->
    def proc = new ProcessBuilder(['aapt'] + args).redirectErrorStream(true).start()
    def out = proc.inputStream.getText('UTF-8')
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt ${args.join(' ')} failed (exit ${proc.exitValue()}):\n$out")
    out
}

// Dummy definitions by type (values/ elements); file-based types become aliases to @null.
def esc = { String s -> s.replace('&', '&amp;').replace('"', '&quot;').replace('<', '&lt;') }
def define = [
    attr        : { n -> "<attr name=\"$n\" format=\"${n == 'lStar' ? 'float' : 'reference|string|color|dimension|boolean|integer|float|fraction'}\"/>" },
    id          : { n -> "<item type=\"id\" name=\"$n\"/>" },
    style       : { n -> "<style name=\"$n\" parent=\"\"/>" },
    string      : { n -> "<string name=\"$n\"></string>" },
    color       : { n -> "<color name=\"$n\">#00000000</color>" },
    drawable    : { n -> "<drawable name=\"$n\">#00000000</drawable>" },
    dimen       : { n -> "<dimen name=\"$n\">0dp</dimen>" },
    integer     : { n -> "<integer name=\"$n\">0</integer>" },
    bool        : { n -> "<bool name=\"$n\">false</bool>" },
    array       : { n -> "<array name=\"$n\"/>" },
    fraction    : { n -> "<item type=\"fraction\" name=\"$n\">0%</item>" },
    plurals     : { n -> "<plurals name=\"$n\"><item quantity=\"other\"></item></plurals>" },
] + ['layout', 'anim', 'animator', 'interpolator', 'transition', 'raw', 'mipmap'].collectEntries { t ->
    [(t): { n -> "<item type=\"$t\" name=\"$n\">@null</item>" }]
}

return { File androidAllJar, File frameworkApk, File workDir ->
    File apk = new File(workDir, 'android-supplement.apk')
    if (apk.file && apk.lastModified() > androidAllJar.lastModified() && apk.lastModified() > frameworkApk.lastModified()) return apk
    long start = System.currentTimeMillis()

    // 1. type/name of every resource (public or not) already in framework-res.apk
    Set<String> present = [] as HashSet
    aapt(['dump', 'resources', frameworkApk.path]).eachLine { line ->
        def m = line =~ /^\s*(?:spec )?resource 0x\p{XDigit}{8} android:([^\s:]+):/
        if (m.find()) present << m.group(1).replace('.', '_')   // as in R field names
    }

    // 2. public ids of android.R missing from it, keeping the class's usual type byte and package 0x01
    def loader = new URLClassLoader([androidAllJar.toURI().toURL()] as URL[], (ClassLoader) null)
    def missing = [:].withDefault { [] }   // type -> [[name, id]]
    try {
        Class.forName('android.R', false, loader).declaredClasses.each { Class c ->
            String type = c.simpleName
            if (!define.containsKey(type)) return
            def fields = c.fields.findAll { Modifier.isStatic(it.modifiers) && it.type == int }
                    .collect { [it.name, it.getInt(null)] }
            if (!fields) return
            int usual = fields.countBy { (it[1] >> 16) & 0xff }.max { it.value }.key
            fields.findAll { ((it[1] >> 16) & 0xff) == usual && (it[1] >>> 24) == 0x01 && !present.contains(type + '/' + it[0]) }
                  .sort { it[1] }   // public style names use dots where R fields have '_' (none has a real '_')
                  .each { missing[type] << [type == 'style' ? it[0].replace('_', '.') : it[0], it[1]] }
        }
    } finally { loader.close() }

    // 3. res/values/public.xml and defs.xml, 4. manifest, then aapt
    def values = new File(workDir, 'res/values')
    new File(workDir, 'res').deleteDir(); values.mkdirs()
    def xml = { String name, Closure line ->
        new File(values, name).withWriter('UTF-8') { w ->
            w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            missing.each { type, list -> list.each { w << '  ' << line(type, it[0], it[1]) << '\n' } }
            w << '</resources>\n'
        }
    }
    xml('public.xml') { t, n, id -> "<public type=\"$t\" name=\"${esc(n)}\" id=\"0x${Integer.toHexString(id).padLeft(8, '0')}\"/>" }
    xml('defs.xml') { t, n, id -> define[t](esc(n)) }
    def manifest = new File(workDir, 'AndroidManifest.xml')
    manifest.text = '<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    File tmp = new File(workDir, 'android-supplement.apk.tmp')
    aapt(['package', '-f', '-x', '-M', manifest.path, '-S', new File(workDir, 'res').path, '-F', tmp.path])
    if (!tmp.renameTo(apk)) throw new IllegalStateException("cannot rename $tmp to $apk")
    println "framework-supplement: ${missing.collect { t, l -> "$t ${l.size()}" }.join(', ')}" +
            " (${missing.values().sum { it.size() } ?: 0} resources) -> $apk in ${System.currentTimeMillis() - start} ms"
    apk
}
