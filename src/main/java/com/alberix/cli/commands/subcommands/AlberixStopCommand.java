/*
 * Groups the stop verb, whose only subcommand is pipeline. Invoked with no subcommand, it prints
 * its usage by running its own -h option.
 */
package com.alberix.cli.commands.subcommands;

import com.alberix.cli.commands.subcommands.pipeline.AlberixStopPipelineCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

@Command(name = "stop", mixinStandardHelpOptions = true, description = "Helps to stop pipeline", subcommands = {
		AlberixStopPipelineCommand.class
})
@Component
public class AlberixStopCommand implements Runnable {

	@Spec
	private CommandSpec spec;
	
	public void run() {
		spec.commandLine().execute("-h");
	}

}
