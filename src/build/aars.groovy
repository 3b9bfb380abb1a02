// gmavenplus:execute at 'initialize'. gmavenplus requires test-scope resolution, so Maven has already
// resolved the ordinary <dependencies> when this runs. This script adds the AAR world to them:
//  1. collect the graph of ${android.aars} (and ${android.test.aars}, test scope) with Maven's own resolver (needs POMs only), Gradle-style:
//     a typeless edge and a <type>aar</type> edge to one G:A are the same module, the highest version
//     wins, and the <dependencyManagement> of every selected POM (Gradle "constraints", e.g. the
//     androidx.lifecycle group) can raise versions; <dependencyManagement> of this pom pins them;
//  2. fetch each module as .aar (else .jar) and unpack AARs to target/aars/;
//  3. add classes.jar + libs/*.jar (or the jar) to the project's resolved artifacts, which is what
//     kotlinc, javac and surefire read; AARs that Maven resolved itself (androidx.test:monitor from
//     Robolectric) are swapped to their classes.jar;
//  4. publish the unpacked AAR dirs (graph order) in ${android.aar.dirs} for aapt.groovy.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.util.graph.transformer.*

import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def rs = new DefaultRepositorySystemSession(session.repositorySession)
def ga = { a -> "${a.groupId}:${a.artifactId}".toString() }
def newer = { String a, String b -> b == null || new ComparableVersion(a) > new ComparableVersion(b) }

def aarGAs = [] as Set                         // modules reached through a <type>aar</type> edge
def unifyExtension = new DependencyGraphTransformer() {
    DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext ctx) {
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def walk
        walk = { DependencyNode n ->
            if (!seen.add(n)) return
            def a = n.artifact
            if (a?.extension == 'aar') {
                aarGAs << ga(a)
                n.artifact = new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version)
            }
            n.children.each(walk)
        }
        walk(root)
        root
    }
}
def highestVersion = new ConflictResolver.VersionSelector() {
    void selectVersion(ConflictResolver.ConflictContext c) { c.winner = c.items.max { it.node.version } }
}
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(unifyExtension,
        new ConflictResolver(highestVersion, new JavaScopeSelector(), new SimpleOptionalitySelector(),
                new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())

def userPins = (project.dependencyManagement?.dependencies ?: []).collectEntries { [ga(it), it.version] }
def pins = new LinkedHashMap(userPins)
def rootsOf = { String key, String scope -> (project.properties[key] ?: '').trim().split(/\s+/).findAll().collect { [new DefaultArtifact(it), scope] } }
def rootArtifacts = rootsOf('android.aars', 'compile') + rootsOf('android.test.aars', 'test')
def nodes
while (true) {
    def roots = rootArtifacts.collect { a, scope -> new Dependency(pins[ga(a)] ? a.setVersion(pins[ga(a)]) : a, scope) }
    def managed = pins.collectMany { k, v ->
        def (g, a) = k.split(':')
        ['jar', 'aar'].collect { ext -> new Dependency(new DefaultArtifact(g, a, '', ext, v), null) }
    }
    def graph = system.collectDependencies(rs, new CollectRequest(roots, managed, repos)).root
    nodes = []                                   // breadth first: dependents before dependencies
    def queue = [graph] as LinkedList, seen = [] as Set
    while (queue) queue.poll().children.each { c -> if (seen.add(ga(c.artifact))) { nodes << c; queue << c } }
    def selected = nodes.collectEntries { [ga(it.artifact), it.artifact.version] }
    def raised = false
    nodes.each { n ->
        system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(n.artifact, repos, null)).managedDependencies.each { c ->
            def k = ga(c.artifact), v = c.artifact.version
            if (selected[k] && !userPins[k] && newer(v, selected[k]) && newer(v, pins[k])) { pins[k] = v; raised = true }
        }
    }
    if (!raised) break
}

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def target = new File(project.build.directory, 'aars')
def unpack = { File aar ->
    def dir = new File(target, aar.name - '.aar')
    if (!new File(dir, '.unpacked').exists()) {
        new ZipFile(aar).withCloseable { z ->
            z.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                assert f.canonicalPath.startsWith(dir.canonicalPath + File.separator)
                f.parentFile.mkdirs()
                f.withOutputStream { o -> o << z.getInputStream(e) }
            }
        }
        new File(dir, '.unpacked').text = aar.path
    }
    dir
}
def jarsOf = { File dir ->
    ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: []))
            .findAll { it.exists() }
}
def fetch = { a, String ext ->
    try {
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, '', ext, a.version), repos, null)).artifact.file
    } catch (ArtifactResolutionException ignored) { null }
}
def mavenArtifact = { a, String scope, String classifier, File file ->
    def art = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId, a.version, scope, 'jar', classifier, jarHandler)
    art.file = file
    art
}

def artifacts = new LinkedHashSet(project.artifacts)
def owned = artifacts.collectEntries { [ga(it), it] }

// AARs that Maven resolved itself (typed edges, e.g. Robolectric -> androidx.test:monitor): swap the file
def swappedAars = new IdentityHashMap()
artifacts.findAll { it.type == 'aar' && it.file?.name?.endsWith('.aar') }.each { art ->
    def dir = unpack(art.file)
    swappedAars[art] = dir.path
    def jars = jarsOf(dir)
    art.file = jars ? jars[0] : null
    art.artifactHandler = jarHandler
    jars.drop(1).each { artifacts << mavenArtifact(art, art.scope, it.name - '.jar', it) }
}

def aarDirs = []
nodes.each { n ->
    def a = n.artifact
    def scope = n.dependency.scope ?: 'compile'
    def mine = owned[ga(a)]
    if (mine) {                                  // Maven resolved this module too: the higher version wins,
        if (mine.scope == 'test' && scope in ['compile', 'runtime']) mine.scope = scope   // the wider scope
        if (!newer(a.version, mine.version)) return
        log.info("aars: ${ga(a)} ${mine.version} (Maven's choice) replaced by ${a.version} (AAR graph)")
        artifacts.remove(mine)
        scope = mine.scope
    }
    def file = (ga(a) in aarGAs ? ['aar', 'jar'] : ['jar', 'aar']).findResult { fetch(a, it) }
    if (file == null) {
        if (fetch(a, 'pom')?.getText('UTF-8') =~ /<packaging>pom<\/packaging>/) return   // e.g. kotlin-stdlib-common 2.x
        throw new IllegalStateException("aars: ${a} is served neither as aar nor as jar")
    }
    def jars = [file]
    if (file.name.endsWith('.aar')) {
        def dir = unpack(file)
        aarDirs << dir.path
        jars = jarsOf(dir)
    }
    jars.eachWithIndex { j, i -> artifacts << mavenArtifact(a, scope, i == 0 ? null : j.name - '.jar', j) }
    log.debug("aars: ${a} -> ${jars}")
}
// res of the AARs that Maven resolved itself, unless test-only (androidx.test:monitor)
swappedAars.each { art, dir -> if (art in artifacts && art.scope != 'test') aarDirs << dir }
aarDirs.unique()
project.setResolvedArtifacts(artifacts)
project.properties['android.aar.dirs'] = aarDirs.join(File.pathSeparator)
log.info("aars: ${nodes.size()} modules (${aarDirs.size()} AARs) added to the class path" +
        (pins.size() > userPins.size() ? "; raised by POM constraints: ${(pins - userPins)}" : ''))
