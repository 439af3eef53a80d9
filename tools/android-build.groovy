// Android steps of the Maven build (run by gmavenplus in phase initialize), in place of the Android Gradle plugin:
//  1. each resolved AAR is unpacked under target/aars and its classes.jar (libs/*.jar merged in) put on the class path;
//  2. the app's res/ and every AAR's res/ are linked by Debian's aapt v1 into target/resources.ap_ (framework-res.apk
//     of API 29 behind a supplement of the API 30-35 framework resources, see framework-supplement.groovy);
//  3. R is written for the app's packages and the SDKs carried as source (every symbol) and for each library
//     package (its own symbols);
//  4. com/android/tools/test_config.properties tells Robolectric where the apk and manifest are.
import java.util.zip.*
import java.nio.file.*

def base = project.basedir
def target = new File(project.build.directory)
def aarsDir = new File(target, 'aars')
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
}

// Libraries built on the old support library (floatingsearchview, slidinguppanel, ...) name its classes, which
// the build has as androidx: their class files' constant pools and layouts are pointed at the androidx names, as
// the Android plugin's jetifier does. (androidx and Google libraries keep their own android.support names.)
def jetifyMap = [
    'android/support/v4/widget/DrawerLayout': 'androidx/drawerlayout/widget/DrawerLayout',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/LinearLayoutManager': 'androidx/recyclerview/widget/LinearLayoutManager',
    'android/support/v7/widget/CardView': 'androidx/cardview/widget/CardView',
    'android/support/v7/graphics/drawable/': 'androidx/appcompat/graphics/drawable/',
    'android/support/v4/widget/': 'androidx/core/widget/',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/content/': 'androidx/core/content/',
    'android/support/v4/graphics/': 'androidx/core/graphics/',
    'android/support/v7/widget/': 'androidx/appcompat/widget/',
    'android/support/v7/view/': 'androidx/appcompat/view/',
    'android/support/v7/app/': 'androidx/appcompat/app/',
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/util/': 'androidx/collection/',
]
def jetify = { String s, String sep ->
    jetifyMap.each { from, to -> s = s.replace(from.replace('/', sep), to.replace('/', sep)) }
    s
}
def jetifyClass = { byte[] bytes ->
    def input = new DataInputStream(new ByteArrayInputStream(bytes))
    def buffer = new ByteArrayOutputStream()
    def out = new DataOutputStream(buffer)
    out.writeInt(input.readInt()); out.writeShort(input.readUnsignedShort()); out.writeShort(input.readUnsignedShort())
    int count = input.readUnsignedShort(); out.writeShort(count)
    for (int i = 1; i < count; i++) {
        int tag = input.readUnsignedByte(); out.writeByte(tag)
        if (tag == 1) out.writeUTF(jetify(input.readUTF(), '/'))
        else if (tag in [3, 4, 9, 10, 11, 12, 17, 18]) out.writeInt(input.readInt())
        else if (tag in [5, 6]) { out.writeLong(input.readLong()); i++ }
        else if (tag in [7, 8, 16, 19, 20]) out.writeShort(input.readUnsignedShort())
        else if (tag == 15) { out.writeByte(input.readUnsignedByte()); out.writeShort(input.readUnsignedShort()) }
        else throw new IllegalStateException("constant pool tag $tag")
    }
    out << input
    buffer.toByteArray()
}
def needsJetify = { a, File jar ->
    if (a.groupId.startsWith('androidx') || a.groupId.startsWith('com.google') || !jar.exists()) return false
    new ZipFile(jar).withCloseable { zf -> zf.entries().any { e -> e.name.endsWith('.class') &&
        new String(zf.getInputStream(e).bytes, 'ISO-8859-1').find(/android\/support\/(v4|v7|annotation)\//) } }
}

// 1. AARs onto the class path
def aars = []   // [artifact, dir]
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarsDir, "${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        def classes = new File(dir, 'classes.jar')
        def libs = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
        if (!classes.exists() || libs) {
            // one jar holding classes.jar and libs/*.jar (Maven drops artifacts added from here)
            def merged = new File(dir, 'classes-merged.jar')
            def seen = [] as Set
            new ZipOutputStream(merged.newOutputStream()).withCloseable { zos ->
                ([classes] + libs).findAll { it.exists() }.each { j ->
                    new ZipFile(j).withCloseable { zf ->
                        zf.entries().each { e ->
                            if (e.directory || !seen.add(e.name)) return
                            zos.putNextEntry(new ZipEntry(e.name)); zos << zf.getInputStream(e); zos.closeEntry()
                        }
                    }
                }
            }
        }
        stamp.text = 'ok'
    }
    def jetified = new File(dir, '.jetified')
    def jar = new File(dir, new File(dir, 'classes-merged.jar').exists() ? 'classes-merged.jar' : 'classes.jar')
    // the stamp holds the map it was made with: a map grown since re-points the jar (the rewrite is idempotent)
    if ((jetified.exists() ? jetified.text : '') != jetifyMap.hashCode().toString() && needsJetify(a, jar)) {
        def copy = new File(dir, 'classes-jetified.jar')
        new ZipOutputStream(copy.newOutputStream()).withCloseable { zos ->
            new ZipFile(jar).withCloseable { zf ->
                zf.entries().each { e ->
                    if (e.directory) return
                    def bytes = zf.getInputStream(e).bytes
                    zos.putNextEntry(new ZipEntry(e.name)); zos.write(e.name.endsWith('.class') ? jetifyClass(bytes) : bytes); zos.closeEntry()
                }
            }
        }
        Files.move(copy.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING)
        new File(dir, 'res').eachFileRecurse { f -> if (f.name.endsWith('.xml')) f.text = jetify(f.getText('UTF-8'), '.') }
        new File(target, "aar-res/${dir.name}.done").delete()
        jetified.text = jetifyMap.hashCode().toString()
    }
    def merged = new File(dir, 'classes-merged.jar')
    a.file = merged.exists() ? merged : new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    aars << [a, dir]
}

// 2. resources
def aapt = ['/usr/bin/aapt', '/usr/local/bin/aapt'].find { new File(it).exists() } ?: 'aapt'
def frameworkApk = new File('/usr/share/android-framework-res/framework-res.apk')
if (!frameworkApk.exists()) throw new IllegalStateException("missing $frameworkApk: apt-get install aapt android-framework-res")
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
def supplement = evaluate(new File(base, 'tools/framework-supplement.groovy'))(androidAll, frameworkApk, new File(target, 'framework-supplement'))

def packageOf = { File manifest ->
    manifest.exists() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
}
// dependents before their dependencies, read from the POMs (an overlay's first -S wins)
def byKey = aars.collectEntries { [("${it[0].groupId}:${it[0].artifactId}".toString()): it] }
def depsOf = { a ->
    def pom = new File("${session.localRepository.basedir}/${a.groupId.replace('.', '/')}/${a.artifactId}/${a.version}/${a.artifactId}-${a.version}.pom")
    if (!pom.exists()) return []
    def x = new groovy.xml.XmlSlurper().parse(pom)
    x.dependencies.dependency.collect { "${it.groupId}:${it.artifactId}".toString() }.findAll { byKey.containsKey(it) }
}
def ordered = [], state = [:]
def visit
visit = { String k ->
    if (state[k]) return
    state[k] = 1
    depsOf(byKey[k][0]).each { visit(it) }
    ordered << k
}
byKey.keySet().sort().each { visit(it) }
// material's <macro> elements (aapt2 only) are dropped and each @macro/name, in any AAR's files, replaced by its value
def macros = [:]
aars.each { a, dir -> def v = new File(dir, 'res/values/values.xml'); if (v.exists()) (v.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2] } }
macros = macros.sort { -it.key.length() }   // longer names first: no name is replaced inside a longer one
def resDirs = []     // [package, rTxt, copiedRes]
def resCopies = new File(target, 'aar-res')
ordered.reverse().each { k ->
    def (a, dir) = byKey[k]
    def res = new File(dir, 'res')
    def pkg = packageOf(new File(dir, 'AndroidManifest.xml'))
    if (!pkg || !res.exists() || !res.listFiles()) return
    def copy = new File(resCopies, dir.name)
    def done = new File(resCopies, dir.name + '.done')
    if (!done.exists()) {
        copy.deleteDir()
        Files.walk(res.toPath()).each { p ->
            def out = copy.toPath().resolve(res.toPath().relativize(p))
            if (Files.isDirectory(p)) { Files.createDirectories(out); return }
            if (!p.toString().endsWith('.xml')) { Files.copy(p, out); return }
            def text = new String(Files.readAllBytes(p), 'UTF-8')
            macros.each { n, v -> text = text.replace("@macro/$n", v) }
            def values = p.parent.fileName.toString().startsWith('values')
            if (values) {
                text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                text = text.replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
                text = text.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            } else {
                text = text.replace('="@id/', '="@+id/')
            }
            Files.write(out, text.getBytes('UTF-8'))
        }
        done.text = 'ok'
    }
    resDirs << [pkg, new File(dir, 'R.txt'), copy]
}

def manifest = new File(base, 'src/main/AndroidManifest.xml')
// aapt v1 knows no res/navigation: the app's res/ is linked from a copy in which navigation graphs are xml resources
// (R.navigation gets the same ids below)
def appRes = new File(target, 'app-res'), navGraphs = []
appRes.deleteDir()
def srcRes = new File(base, 'src/main/res').toPath()
if (Files.exists(srcRes)) Files.walk(srcRes).filter { Files.isRegularFile(it) }.each { p ->
    def rel = srcRes.relativize(p).toString()
    if (rel.startsWith('navigation/')) { navGraphs << p.fileName.toString().replaceAll(/\.xml$/, ''); rel = 'xml/' + rel.substring(11) }
    def out = appRes.toPath().resolve(rel); Files.createDirectories(out.parent)
    def text = rel.endsWith('.xml') ? new String(Files.readAllBytes(p), 'UTF-8').replace('@navigation/', '@xml/') : null
    if (text != null && !rel.startsWith('values')) text = text.replace('="@id/', '="@+id/')   // ids used before they are declared
    if (text != null) Files.write(out, text.getBytes('UTF-8'))
    else Files.copy(p, out)
}
def assets = new File(base, 'src/main/assets')
def rTxtDir = new File(target, 'aapt'); rTxtDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
           '-I', supplement.path, '-I', frameworkApk.path, '-J', rTxtDir.path, '--output-text-symbols', rTxtDir.path,
           '-F', apk.path]
if (assets.exists()) cmd += ['-A', assets.path]
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it[2].path] }
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
if (proc.waitFor() != 0) {
    log.error(out.readLines().findAll { !it.contains('is beyond type entryCount') && !it.contains('Package not found for resource') }.join('\n'))
    throw new IllegalStateException('aapt failed')
}

// 3. R classes
def symbols = [:]   // "type name" -> [javaType, value]
new File(rTxtDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) symbols["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
navGraphs.each { n -> symbols["navigation $n".toString()] = symbols["xml $n".toString()] }
def rOut = new File(target, 'generated-sources/r'); rOut.deleteDir()
def writeR = { String pkg, Collection keys ->
    def types = keys.groupBy { it.split(' ')[0] }
    def f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package $pkg;\n\npublic final class R {\n"
        types.keySet().sort().each { t ->
            w << "  public static final class $t {\n"
            types[t].sort().each { k ->
                def (jt, v) = symbols[k]
                w << "    public static final $jt ${k.split(' ')[1]} = $v;\n"
            }
            w << "  }\n"
        }
        w << "}\n"
    }
}
def appPackages = ['com.telnedex.beymen', 'com.example.contactlesspaymentapp', 'com.telnenix.sdk', 'mivetra.android_wis',
                   'com.example.tutorialtooltip']
appPackages.each { writeR(it, symbols.keySet()) }
def libSymbols = [:].withDefault { [] as Set }
resDirs.each { pkg, rtxt, copy ->
    if (appPackages.contains(pkg) || !rtxt.exists()) return
    rtxt.eachLine { l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m.find()) libSymbols[pkg] << "${m.group(1)} ${m.group(2)}".toString() }
}
libSymbols.each { pkg, keys -> writeR(pkg, keys.findAll { symbols.containsKey(it) }) }

// 4. Robolectric's view of the app
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=com.telnedex.beymen\n"

log.info("android-build: ${aars.size()} AARs, ${resDirs.size()} res folders, R for ${libSymbols.size() + appPackages.size()} packages")
