/*
 * Groups the logs verb, whose only subcommand is pipeline. Invoked with no subcommand, it prints
 * its usage by running its own -h option.
 */
package com.alberix.cli.commands.subcommands;

import com.alberix.cli.commands.subcommands.pipeline.AlberixLogsPipelineCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

@Command(name = "logs", mixinStandardHelpOptions = true, description = "Helps to see pipeline & tools registry logs", subcommands = {
		AlberixLogsPipelineCommand.class
})
@Component
public class AlberixLogsCommand implements Runnable {

	@Spec
	private CommandSpec spec;
	
	public void run() {
		spec.commandLine().execute("-h");
	}
}
