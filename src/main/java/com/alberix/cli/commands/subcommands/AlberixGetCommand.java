/*
 * Groups the get verb under the root command and routes it to the pipelines or tools subcommand.
 * Invoked alone, it prints its own usage by running its standard -h option.
 */
package com.alberix.cli.commands.subcommands;

import com.alberix.cli.commands.subcommands.pipeline.AlberixGetPipelinesCommand;
import com.alberix.cli.commands.subcommands.registry.AlberixGetToolsCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

@Command(name = "get", mixinStandardHelpOptions = true, description = "Helps to get pipeline & tools registry details", subcommands = {
		AlberixGetPipelinesCommand.class,
		AlberixGetToolsCommand.class
})
@Component
public class AlberixGetCommand implements Runnable {

	@Spec
	private CommandSpec spec;

	public void run() {
		spec.commandLine().execute("-h");
	}
}
