/*
 * Picocli parent command for the delete group, created as a Spring component; run without a
 * subcommand it prints its own usage.
 */
package com.alberix.cli.commands.subcommands;

import com.alberix.cli.commands.subcommands.pipeline.AlberixDeletePipelineCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

/**
 * Groups the delete subcommands; alone it only shows help.
 */
@Command(name = "delete", mixinStandardHelpOptions = true, description = "Helps to delete pipeline", subcommands = {
		AlberixDeletePipelineCommand.class
})
@Component
public class AlberixDeleteCommand implements Runnable {

	@Spec
	private CommandSpec spec;
	
	public void run() {
		// Executing "-h" reuses the standard help option mixed in above, so the usage text lists
		// the registered subcommands.
		spec.commandLine().execute("-h");
	}
}
