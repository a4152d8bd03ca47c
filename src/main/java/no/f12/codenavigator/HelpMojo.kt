package no.f12.codenavigator

import no.f12.codenavigator.registry.BuildTool
import org.apache.maven.plugin.AbstractMojo
import org.apache.maven.plugins.annotations.Mojo

/**
 * The Maven goal cnav:help, which prints [HelpText] in Maven syntax.
 */
@Mojo(name = "help")
class HelpMojo : AbstractMojo() {
    override fun execute() {
        println(HelpText.generate(BuildTool.MAVEN))
    }
}
