// gmavenplus:execute at 'initialize'. Kotlin compiles whole source folders, so the first-commit files that
// are not built yet (src/build/not-built.txt: one path prefix under src/main/java a line, '#' comments) are
// left out of a copy of src/main/java in target/main-java, which replaces it as a compile source root.
// stubs/ (the stand-ins for outside code) is a source root of its own.
def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.build.directory, 'main-java')
def listFile = new File(base, 'src/build/not-built.txt')
def prefixes = listFile.exists() ? listFile.readLines('UTF-8').collect { it.replaceAll(/#.*/, '').trim() }.findAll() : []
def wanted = [:]
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (!prefixes.any { rel.startsWith(it) }) wanted[rel] = f
}
out.mkdirs()
out.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = out.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (!wanted.containsKey(rel)) f.delete()
}
wanted.each { rel, f ->
    def copy = new File(out, rel)
    if (!copy.exists() || copy.lastModified() != f.lastModified() || copy.length() != f.length()) {
        copy.parentFile.mkdirs()
        copy.bytes = f.bytes
        copy.setLastModified(f.lastModified())
    }
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(out.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
log.info("sources: ${wanted.size()} files of src/main/java built, ${prefixes.size()} prefixes in ${listFile.name} left out")
