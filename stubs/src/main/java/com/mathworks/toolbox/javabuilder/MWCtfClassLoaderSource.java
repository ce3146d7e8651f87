// Stands in for javabuilder's MWCtfClassLoaderSource: the component's M-files stand on the class path,
// in the package folder of a class: used in place from a folder, extracted when they are in a jar.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> cls;

    public MWCtfClassLoaderSource(Class<?> cls) {
        this.cls = cls;
    }

    public File getMFolder(MWCtfExtractLocation location, String componentId) throws MWException {
        try {
            URL classFile = cls.getResource(cls.getSimpleName() + ".class");
            if ("file".equals(classFile.getProtocol())) {
                return new File(classFile.toURI()).getParentFile();
            }
            File folder = location.getFolder(componentId);
            Files.createDirectories(folder.toPath());
            String pkg = cls.getPackageName().replace('.', '/') + "/";
            File jarPath = new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (JarFile jar = new JarFile(jarPath)) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    // Only .m entries directly in the class's package folder are copied, replacing
                    // older copies; subfolders and other resources stay in the jar.
                    if (name.startsWith(pkg) && name.endsWith(".m") && name.indexOf('/', pkg.length()) < 0) {
                        Files.copy(jar.getInputStream(entry), new File(folder, name.substring(pkg.length())).toPath(),
                                StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            return folder;
        } catch (Exception e) {
            throw new MWException("Cannot extract the M-files of " + componentId + ": " + e);
        }
    }
}
